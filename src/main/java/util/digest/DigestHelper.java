package util.digest;

/**
 * Written from its callers in util: only the members they use.
 */
public class DigestHelper {

    /** The a0 digest (a JCA algorithm name) of a3 bytes of a1 from a2: OCRA's password hash. */
    public static byte[] encryptBlock(String a0, byte[] a1, int a2, int a3) {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance(a0);
            digest.update(a1, a2, a3);
            return digest.digest();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
