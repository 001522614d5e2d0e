package util.sdk.internal.security;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

import util.codec.SecureBytes;

/**
 * Base64 for secret values: decoded straight into a wipeable value, encoded from a copy that is
 * wiped after use.
 * Written from its callers in util: only the members they use.
 */
public class SecureCodec {

    /** The bytes of the Base64 text (whose characters are in the given charset). */
    public static unnamed.BigValue decodeBase64(String a0, String a1) throws UnsupportedEncodingException {
        byte[] decoded = Base64.getDecoder().decode(a0.getBytes(a1));
        return new SecureBytes(decoded, true);
    }

    public static String toBase64String(unnamed.BigValue a0) {
        byte[] bytes = a0.toByteArray();
        try {
            return Base64.getEncoder().encodeToString(bytes);
        } finally {
            java.util.Arrays.fill(bytes, (byte) 0);
        }
    }
}
