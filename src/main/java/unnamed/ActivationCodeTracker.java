package unnamed;

/**
 * Analytics of the activation code screen, told with the provenance of the verification mode.
 */
public final class ActivationCodeTracker {

    /** The screen is shown for an identity verified the given way. */
    public static void trackVerificationMode(AnalyticsTracker.Provenance provenance) {
        AnalyticsTracker.trackViewWithProvenanceChapter("saisie_code_activation", "Activation", "code_activation", provenance);
    }

    /** The device was paired with the activation code. */
    public void trackActivated(VerificationMode mode) {
        AnalyticsTracker.trackTouchWithProvenance("succes_code_activation", "Activation", "code_activation", AnalyticsTracker.toProvenance(mode));
    }
}
