package util.bytes2;

/**
 * Written from its callers in util: only the members they use.
 */
public class OidNames {

    /** One char per byte (0-255), as BouncyCastle's Strings.fromByteArray. */
    public static String fromByteArray(byte[] a0) {
        return org.bouncycastle.util.Strings.fromByteArray(a0);
    }
}
