package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface InputFormats {

    public enum Format {
        DECIMAL_TWO_FRACTION_DIGITS;
    }

    public enum Kind {
        DECIMAL_TWO_FRACTION_DIGITS, DIGIT, ID, IDG;
    }
}
