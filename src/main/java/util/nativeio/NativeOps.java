package util.nativeio;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * The libidp-shared export that NativeDecoder calls.
 * Written from its callers in util: only the members they use.
 */
public enum NativeOps {
    INSTANCE;

    interface Exports extends Library {
        Exports library = Native.load("idp-shared", Exports.class);

        int _3UUsfCGDQCBiXJ6nDeYJvEB979qbPNSgi(Object a0, Object a1);
    }

    public void _3UUsfCGDQCBiXJ6nDeYJvEB979qbPNSgi(util.nativeio.NativeDecoder.NativeBuffer a0, util.nativeio.NativeDecoder.NativeBuffer a1) {
        Exports.library._3UUsfCGDQCBiXJ6nDeYJvEB979qbPNSgi(a0, a1);
    }
}
