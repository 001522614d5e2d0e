package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SeedRequest {

    default void changePin(unnamed.PinData a0, unnamed.PinData a1) {
    }

    default String getName() {
        return "";
    }

    default String getUUID() {
        return "";
    }
}
