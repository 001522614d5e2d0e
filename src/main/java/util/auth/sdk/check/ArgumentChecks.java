package util.auth.sdk.check;

/**
 * Written from its callers in util: only the members they use.
 */
public class ArgumentChecks {

    public static void requireNonEmptyBytes(byte[] a0, String a1) {
    }

    public static void requireNonEmptyString(String a0, String a1) {
    }
}
