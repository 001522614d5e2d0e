package util.nativebridge;

import util.nativeio.NativeCall;

/**
 * The OTP session calls of libidp-shared (open a session on a signing module, update its digest,
 * run its cipher); arrays are passed to the library and copied back after the call.
 * Written from its callers in util: only the members they use.
 */
public enum SessionBridge {
    INSTANCE;

    public int openHandle(Object a0, com.sun.jna.ptr.PointerByReference a1) {
        return NativeCall.invoke(a0, a1);
    }

    public int runCipher(com.sun.jna.Pointer a0, Object a1, byte[] a2, byte[] a3, int[] a4, byte[] a5, int[] a6, int a7, byte[] a8, int[] a9) {
        return NativeCall.invoke(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
    }

    public int updateDigest(com.sun.jna.Pointer a0, Object a1, byte[] a2, int[] a3) {
        return NativeCall.invoke(a0, a1, a2, a3);
    }
}
