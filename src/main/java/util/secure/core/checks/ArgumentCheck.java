package util.secure.core.checks;

/**
 * The SDK's argument check: a null argument is refused.
 */
public class ArgumentCheck {

    public static void checkNotNull(Object[] values) {
        util.a.y.args.Arguments.checkNoNulls(values);
    }
}
