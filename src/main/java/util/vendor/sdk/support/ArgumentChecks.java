package util.vendor.sdk.support;

/**
 * The SDK's argument check: a null argument is refused.
 */
public class ArgumentChecks {

    public static void requireNonNull(Object[] values) {
        util.a.y.args.Arguments.checkNoNulls(values);
    }
}
