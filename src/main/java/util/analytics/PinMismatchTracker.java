package util.analytics;

import unnamed.AnalyticsTracker;

/**
 * Tracks, on a first or a new pairing, a confirmation that differs from the code, and the retry.
 */
public class PinMismatchTracker {
    private static final String LEVEL2 = "identite_numerique";
    private final String screen;

    public PinMismatchTracker(boolean newPairing) {
        this.screen = (newPairing ? "code_de_securite_nouvel_appairage" : "code_de_securite") + "_differents";
    }

    public void trackMismatch() {
        AnalyticsTracker.trackScreen(screen, LEVEL2);
    }

    public void trackRetry() {
        AnalyticsTracker.trackClick("reessayer", LEVEL2, screen);
    }
}
