/*
 * Maps each VerificationMode ordinal to a case number from 1 to 4; any slot not set stays 0.
 */
package unnamed;

public final class VerificationModeMap {

    /**
     * The array is sized from the enum present at runtime, so any constant not listed below also
     * gets a slot holding 0.
     */
    public static final int[] modes = new int[VerificationMode.values().length];

    // Constants missing at runtime are skipped
    static {
        try {
            modes[VerificationMode.VERIDFICATION_MODE_LRE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[VerificationMode.VERIFICATION_MODE_PVID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[VerificationMode.VERIFICATION_MODE_POST_OFFICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[VerificationMode.VERIFICATION_MODE_MEETING_POSTMAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
