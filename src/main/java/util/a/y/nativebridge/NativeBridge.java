package util.a.y.nativebridge;

/**
 * The SDK's calls into libidp-shared made through this bridge (JNA); written from its callers.
 */
public interface NativeBridge extends com.sun.jna.Library {
    util.a.y.nativebridge.NativeBridge instance = util.nativemem.IdpShared.bind(util.a.y.nativebridge.NativeBridge.class);

    int bindName(com.sun.jna.Pointer a0, String a1);

    int bindSeed(com.sun.jna.Pointer a0, Object a1, Object a2);

    boolean checkName(String a0);

    int createHandle(com.sun.jna.ptr.PointerByReference a0, String a1, byte[] a2, int a3);

    int extractFirstInt(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, int[] a1);

    int fetchIntArray(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, int[] a1);

    int fillIntArray(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, int[] a1);

    void flush(util.fingerprint.transform.FingerprintCallback a0);

    int getHandleCount(util.fingerprint.transform.NativeHandleHolder.NativeRef a0);

    int getHandleInfo(util.fingerprint.transform.NativeHandleHolder.NativeRef a0);

    int getIntArray(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, int[] a1);

    int getNames(byte[] a0, int[] a1, int[] a2, int[] a3);

    int getStatus(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0);

    int keyedCall(String a0, byte[] a1, int a2, byte[] a3, byte[] a4, int a5);

    int keyedSessionCall(String a0, byte[] a1, byte[] a2, int a3);

    int lookupId(com.sun.jna.ptr.PointerByReference a0, String a1);

    int lookupName(com.sun.jna.ptr.PointerByReference a0, String a1);

    int initCipher(com.sun.jna.ptr.PointerByReference a0, byte[] a1, int a2, byte[] a3, int a4, int a5);

    int openHandle(com.sun.jna.ptr.PointerByReference a0, String a1);

    int openSession(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, com.sun.jna.ptr.PointerByReference a1, com.sun.jna.ptr.IntByReference a2);

    int openWithKey(com.sun.jna.ptr.PointerByReference a0, String a1, byte[] a2, int a3);

    int readBytes(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, byte[] a1);

    int readBytesInto(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, byte[] a1);

    int readCounted(com.sun.jna.Pointer a0, int a1, byte[] a2, int a3);

    int readStatus(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, int[] a1);

    int readIndexedInts(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, int[] a1);

    int readIntArray(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, int[] a1);

    int readIntAt(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, int[] a1);

    int readIntPair(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, int[] a1);

    int readIntSeries(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, int[] a1);

    int readModeByte(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, byte[] a1);

    int releaseHandle(com.sun.jna.Pointer a0);

    int resolveName(com.sun.jna.ptr.PointerByReference a0, String a1);

    int transform(com.sun.jna.Pointer a0, Object a1, byte[] a2, int a3, byte[] a4, int a5);

    int transformPair(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, byte[] a1, int[] a2);

    int writeBytes(util.fingerprint.transform.NativeSessionHandle.ManagedPointer a0, byte[] a1);

    int writeCounted(com.sun.jna.Pointer a0, int a1, byte[] a2, int a3);
}
