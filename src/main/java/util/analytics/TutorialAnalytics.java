package util.analytics;

import unnamed.AnalyticsTracker;

/**
 * Tracks the screen "tutoriel" of line A and its buttons through the app's AnalyticsTracker.
 */
public class TutorialAnalytics {
    private static final String LEVEL2 = "identite_numerique";
    private static final String SCREEN = "tutoriel";

    public void trackScreenView() {
        AnalyticsTracker.trackScreen(SCREEN, LEVEL2);
    }

    public void trackVideoClick() {
        AnalyticsTracker.trackClick("video", LEVEL2, SCREEN);
    }
}
