package util.sdk.internal.security;

/**
 * Written from its callers in util: only the members they use.
 */
public class SecureCodec {

    public static unnamed.BigValue decodeBase64(String a0, String a1) {
        return null;
    }

    public static Object toBase64String(unnamed.BigValue a0) {
        return null;
    }
}
