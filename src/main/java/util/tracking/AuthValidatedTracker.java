package util.tracking;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "authentification_validee" of line A and its buttons through the app's AnalyticsTracker.
 */
public class AuthValidatedTracker {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "authentification_validee";

    public void trackScreenView() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackActivateClick() {
        AnalyticsTracker.trackClick("activer_notifications", LEVEL2, SCREEN);
    }

    public void trackBackClick() {
        AnalyticsTracker.trackClick("retour", LEVEL2, SCREEN);
    }
}
