package util.events;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "verification_code_courrier" of line A and its buttons through the app's AnalyticsTracker.
 */
public class VerificationTracker {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "verification_code_courrier";

    public void trackScreenView() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackLostIdCard() {
        AnalyticsTracker.trackClick("courrier_perdu", LEVEL2, SCREEN);
    }
}
