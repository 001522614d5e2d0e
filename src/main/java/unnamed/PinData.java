package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface PinData {

    Object copyData();

    com.sun.jna.Pointer getContextPointer();

    void wipe();
}
