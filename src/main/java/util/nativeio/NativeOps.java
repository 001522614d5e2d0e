package util.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public enum NativeOps {
    INSTANCE;

    public void _3UUsfCGDQCBiXJ6nDeYJvEB979qbPNSgi(util.nativeio.NativeDecoder.NativeBuffer a0, util.nativeio.NativeDecoder.NativeBuffer a1) {
    }
}
