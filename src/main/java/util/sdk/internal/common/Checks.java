package util.sdk.internal.common;

/**
 * The SDK's argument check: a null argument is refused.
 */
public interface Checks {

    public static void checkNotNull(Object[] values) {
        util.a.y.args.Arguments.checkNoNulls(values);
    }
}
