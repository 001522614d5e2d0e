package util.o8;

import unnamed.AnalyticsTracker;

/**
 * Tracks the security code's introduction of line A's onboarding, on a first or a new pairing.
 */
public class OnboardingPinCodeTracker {
    private static final String LEVEL2 = "identite_numerique";
    private boolean newPairing;

    public OnboardingPinCodeTracker(boolean newPairing) {
        this.newPairing = newPairing;
    }

    public void trackPairingMode(boolean newPairing) {
        this.newPairing = newPairing;
    }

    private String screen() {
        return newPairing ? "code_de_securite_nouvel_appairage" : "code_de_securite";
    }

    public void trackScreenView() {
        AnalyticsTracker.trackScreen(screen(), LEVEL2);
    }

    public void trackContinueClick() {
        AnalyticsTracker.trackClick("continuer", LEVEL2, screen());
    }
}
