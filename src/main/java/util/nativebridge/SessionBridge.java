package util.nativebridge;

/**
 * Written from its callers in util: only the members they use.
 */
public enum SessionBridge {
    INSTANCE;

    public int openHandle(Object a0, com.sun.jna.ptr.PointerByReference a1) {
        return 0;
    }

    public int runCipher(com.sun.jna.Pointer a0, Object a1, byte[] a2, byte[] a3, int[] a4, byte[] a5, int[] a6, int a7, byte[] a8, int[] a9) {
        return 0;
    }

    public int updateDigest(com.sun.jna.Pointer a0, Object a1, byte[] a2, int[] a3) {
        return 0;
    }
}
