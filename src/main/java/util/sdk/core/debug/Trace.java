package util.sdk.core.debug;

/**
 * The SDK's argument check on entry of a call: a null argument is refused.
 */
public class Trace {

    public static void log(Object[] values) {
        util.a.y.args.Arguments.checkNoNulls(values);
    }
}
