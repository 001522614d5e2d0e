package util.analytics;

import unnamed.AnalyticsTracker;

/**
 * Tracks the fingerprint offer of line A's onboarding: accepted or declined, on a first or a new
 * pairing.
 */
public class TouchIdController {
    private static final String LEVEL2 = "identite_numerique";
    private boolean newPairing;

    public TouchIdController(boolean newPairing) {
        this.newPairing = newPairing;
    }

    public void setNewPairing(boolean newPairing) {
        this.newPairing = newPairing;
    }

    private String screen() {
        return newPairing ? "touch_id_nouvel_appairage" : "touch_id";
    }

    public void onAccepted() {
        AnalyticsTracker.trackClick("activer_touch_id", LEVEL2, screen());
    }

    public void onRejected() {
        AnalyticsTracker.trackClick("plus_tard", LEVEL2, screen());
    }
}
