package util.nativeio2;

/**
 * A call into libidp-shared through JNA: reads the key at an index of a token's key set.
 * Written from its callers.
 */
public interface NativeCaller extends com.sun.jna.Library {
    NativeCaller INSTANCE = util.nativemem.IdpShared.bind(NativeCaller.class);

    int readInto(com.sun.jna.ptr.PointerByReference a0, Object a1, int a2);
}
