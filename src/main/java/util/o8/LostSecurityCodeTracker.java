package util.o8;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "code_de_securite_oublie" of line A and its buttons through the app's
 * AnalyticsTracker.
 */
public class LostSecurityCodeTracker {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "code_de_securite_oublie";

    public void trackScreenView() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackLostCodeClick() {
        AnalyticsTracker.trackClick("carte_perdue", LEVEL2, SCREEN);
    }

    public void trackValidateClick() {
        AnalyticsTracker.trackClick("valider", LEVEL2, SCREEN);
    }
}
