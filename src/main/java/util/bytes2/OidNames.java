package util.bytes2;

/**
 * Written from its callers in util: only the members they use.
 */
public class OidNames {

    public static String fromByteArray(byte[] a0) {
        return "";
    }
}
