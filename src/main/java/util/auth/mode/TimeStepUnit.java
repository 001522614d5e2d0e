package util.auth.mode;

/**
 * The unit of the time step of an OCRA time stamp: seconds, minutes, hours, or none (no time stamp).
 */
public enum TimeStepUnit {
    HOURS('H'), MINUTES('M'), NONE('\0'), SECONDS('S');

    private final char type;

    TimeStepUnit(char type) {
        this.type = type;
    }

    /** The unit's letter in the OCRA suite (S, M or H; 0 for none). */
    public int getType() {
        return type;
    }
}
