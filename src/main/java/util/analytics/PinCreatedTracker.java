package util.analytics;

import unnamed.AnalyticsTracker;

/**
 * Tracks, on a first or a new pairing, a security code made of one digit repeated: the event is
 * prepared by trackCreated and sent by send.
 */
public class PinCreatedTracker {
    private static final String LEVEL2 = "identite_numerique";
    private final String screen;
    private String gesture;

    public PinCreatedTracker(boolean newPairing) {
        this.screen = newPairing ? "code_de_securite_nouvel_appairage" : "code_de_securite";
    }

    public void trackCreated() {
        gesture = "code_chiffre_repete";
    }

    public void send() {
        if (gesture != null) {
            AnalyticsTracker.trackClick(gesture, LEVEL2, screen);
            gesture = null;
        }
    }
}
