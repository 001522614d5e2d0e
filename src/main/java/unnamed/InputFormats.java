package unnamed;

/**
 * The input formats of dynamic-signature data fields.
 */
public interface InputFormats {

    public enum Kind {
        DIGIT, DECIMAL_TWO_FRACTION_DIGITS, BINARY;
    }
}
