package util.o8;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "activation_notifications_popin" of line A and its buttons through the app's AnalyticsTracker.
 */
public class NotificationsDialogTracker {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "activation_notifications_popin";

    public void trackDialogShown() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackDialogCancel() {
        AnalyticsTracker.trackClick("plus_tard", LEVEL2, SCREEN);
    }

    public void trackDialogConfirm() {
        AnalyticsTracker.trackClick("activer", LEVEL2, SCREEN);
    }
}
