package util.nativebridge;

/**
 * Written from its callers in util: only the members they use.
 */
public enum HandleCloser {
    INSTANCE;

    public void closeHandle(com.sun.jna.Pointer a0) {
    }
}
