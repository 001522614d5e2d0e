package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface PinData extends unnamed.AuthInput {

    default Object copyData() {
        return null;
    }

    com.sun.jna.Pointer getContextPointer();

    void wipe();
}
