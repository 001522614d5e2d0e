package util.analytics;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "creation_code_securite" of line A and its buttons through the app's AnalyticsTracker.
 */
public class PinCodeController {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "creation_code_securite";

    /** The screen is shown: its introduction is tracked. */
    public void start() {
        AnalyticsTracker.trackScreen(SCREEN + "_intro", LEVEL2);
    }

    /** Step 1 is the code's entry, step 2 its confirmation. */
    public void showStep(int step) {
        AnalyticsTracker.trackScreen(SCREEN + (step == 1 ? "_saisie" : "_confirmation"), LEVEL2);
    }

    public void onContinueClicked() {
        AnalyticsTracker.trackClick("continuer", LEVEL2, SCREEN);
    }
}
