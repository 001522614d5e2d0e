package util.o8;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "felicitations" of line A and its buttons through the app's AnalyticsTracker.
 */
public class CongratulationsTracker {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "felicitations";

    public void trackScreenView() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackLetsGoClick() {
        AnalyticsTracker.trackClick("c_est_parti", LEVEL2, SCREEN);
    }
}
