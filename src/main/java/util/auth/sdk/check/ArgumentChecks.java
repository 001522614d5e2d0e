package util.auth.sdk.check;

/**
 * Written from its callers in util: only the members they use.
 */
public class ArgumentChecks {

    public static byte[] requireNonEmptyBytes(byte[] a0, String a1) {
        return new byte[0];
    }

    public static void requireNonEmptyString(String a0, String a1) {
    }
}
