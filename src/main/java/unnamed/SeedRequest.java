package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SeedRequest {

    void changePin(unnamed.PinData a0, unnamed.PinData a1);

    String getName();

    String getUUID();
}
