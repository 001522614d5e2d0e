package util.validation;

/**
 * Argument checks of the messaging classes.
 */
public class Validation {

    /** Throws NullPointerException when the array or any of its values is null. */
    public static void requireAllNonNull(Object[] values) {
        if (values == null) {
            throw new NullPointerException();
        }
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
        }
    }
}
