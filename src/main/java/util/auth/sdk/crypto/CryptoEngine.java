package util.auth.sdk.crypto;

/**
 * Written from its callers in util: only the members they use.
 */
public class CryptoEngine {

    public static util.auth.sdk.crypto.CacheEntry create() {
        return null;
    }

    public static Object seal(util.auth.sdk.crypto.CacheEntry a0, java.security.PublicKey a1, String a2, byte[] a3) {
        return null;
    }

    public static util.auth.sdk.crypto.CryptoPayload unwrap(byte[] a0, util.auth.sdk.crypto.CacheEntry a1) {
        return null;
    }
}
