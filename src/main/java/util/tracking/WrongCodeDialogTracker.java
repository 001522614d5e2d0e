package util.tracking;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "code_incorrect_popin" of line A and its buttons through the app's AnalyticsTracker.
 */
public class WrongCodeDialogTracker {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "code_incorrect_popin";

    public void trackDisplay() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackRetryClick() {
        AnalyticsTracker.trackClick("reessayer", LEVEL2, SCREEN);
    }

    public void trackUnlockClick() {
        AnalyticsTracker.trackClick("debloquer_compte", LEVEL2, SCREEN);
    }
}
