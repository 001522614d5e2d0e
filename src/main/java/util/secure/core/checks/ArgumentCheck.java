package util.secure.core.checks;

/**
 * Written from its callers in util: only the members they use.
 */
public class ArgumentCheck {

    public static void checkNotNull(Object[] a0) {
    }
}
