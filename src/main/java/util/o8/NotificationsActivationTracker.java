package util.o8;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "activation_notifications" of line A and its buttons through the app's AnalyticsTracker.
 */
public class NotificationsActivationTracker {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "activation_notifications";

    public void trackScreenView() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackContinueClick() {
        AnalyticsTracker.trackClick("continuer", LEVEL2, SCREEN);
    }
}
