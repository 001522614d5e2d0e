package util.auth.mode;

/**
 * Written from its callers in util: only the members they use.
 */
public enum ChallengeFormat {
    ALPHANUMERIC('A'), HEXADECIMAL('H'), NUMERIC('N');

    private final char format;

    ChallengeFormat(char format) {
        this.format = format;
    }

    /** The format's letter in the OCRA suite (A, H or N). */
    public int getFormat() {
        return format;
    }
}
