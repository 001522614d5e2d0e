package util.tracking;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "authentification_refusee" of line A and its buttons through the app's AnalyticsTracker.
 */
public class AuthFailedTracker {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "authentification_refusee";

    public void trackScreenView() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackBlockClick() {
        AnalyticsTracker.trackClick("bloquer_compte", LEVEL2, SCREEN);
    }

    public void trackBackClick() {
        AnalyticsTracker.trackClick("retour", LEVEL2, SCREEN);
    }
}
