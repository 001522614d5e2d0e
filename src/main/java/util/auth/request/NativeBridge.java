package util.auth.request;

/**
 * The SDK's calls into libidp-shared made through this bridge (JNA); written from its callers.
 */
public interface NativeBridge extends com.sun.jna.Library {
    util.auth.request.NativeBridge instance = util.nativemem.IdpShared.bind(util.auth.request.NativeBridge.class);

    int allocate(com.sun.jna.ptr.PointerByReference a0);

    boolean configure(com.sun.jna.Pointer a0, int a1, int a2);

    int finish(util.auth.request.NativeKey.KeyHandle a0);

    int getCount(util.auth.request.NativePinSession.NativeHandle a0);

    int getHandle(com.sun.jna.ptr.PointerByReference a0, util.auth.request.NativeKey.KeyHandle a1);

    int getLength(util.auth.request.NativeKey.ContextHandle a0);

    int getSize(util.auth.request.NativeKey.ContextHandle a0);

    boolean hasFeature(com.sun.jna.Pointer a0);

    boolean isEnabled(com.sun.jna.Pointer a0);

    boolean isIdentical(com.sun.jna.Pointer a0, com.sun.jna.Pointer a1);

    boolean isReady(com.sun.jna.Pointer a0);

    boolean isUniform(com.sun.jna.Pointer a0);

    int processBlock(com.sun.jna.ptr.PointerByReference a0, byte[] a1, int a2, short[] a3, int a4);

    int readInto(byte[] a0, util.auth.request.NativeKey.KeyHandle a1);

    int release(util.auth.request.NativeKey.KeyHandle a0);

    int remove(util.auth.request.NativePinSession.NativeHandle a0, String a1, int a2);

    boolean verify(util.auth.request.NativeKey.KeyHandle a0, com.sun.jna.Pointer a1);
}
