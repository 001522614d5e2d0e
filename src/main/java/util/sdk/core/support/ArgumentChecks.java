package util.sdk.core.support;

/**
 * Written from its callers in util: only the members they use.
 */
public class ArgumentChecks {

    public static void checkArguments(Object[] a0) {
    }
}
