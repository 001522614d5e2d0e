package util.vendor.sdk.support;

/**
 * Written from its callers in util: only the members they use.
 */
public class ArgumentChecks {

    public static void requireNonNull(Object[] a0) {
    }
}
