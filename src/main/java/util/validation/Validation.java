package util.validation;

/**
 * Written from its callers in util: only the members they use.
 */
public class Validation {

    public static void requireAllNonNull(Object[] a0) {
    }
}
