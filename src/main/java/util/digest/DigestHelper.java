package util.digest;

/**
 * Written from its callers in util: only the members they use.
 */
public class DigestHelper {

    public static byte[] encryptBlock(String a0, byte[] a1, int a2, int a3) {
        return new byte[0];
    }
}
