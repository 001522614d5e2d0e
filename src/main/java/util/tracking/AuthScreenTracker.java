package util.tracking;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "demande_authentification" of line A and its buttons through the app's AnalyticsTracker.
 */
public class AuthScreenTracker {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "demande_authentification";

    public void trackScreenView() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackForgotCode() {
        AnalyticsTracker.trackClick("code_oublie", LEVEL2, SCREEN);
    }

    public void trackFingerprint() {
        AnalyticsTracker.trackClick("empreinte_digitale", LEVEL2, SCREEN);
    }

    public void trackReject() {
        AnalyticsTracker.trackClick("refuser", LEVEL2, SCREEN);
    }
}
