package util.nativeio2;

/**
 * Written from its callers in util: only the members they use.
 */
public enum NativeCaller {
    INSTANCE;

    public int readInto(com.sun.jna.ptr.PointerByReference a0, Object a1, int a2) {
        return 0;
    }
}
