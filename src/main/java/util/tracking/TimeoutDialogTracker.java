package util.tracking;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "delai_depasse_popin" of line A and its button through the app's AnalyticsTracker.
 */
public class TimeoutDialogTracker {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "delai_depasse_popin";

    public void trackDisplay() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackOkClick() {
        AnalyticsTracker.trackClick("ok", LEVEL2, SCREEN);
    }
}
