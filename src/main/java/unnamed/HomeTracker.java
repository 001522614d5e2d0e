package unnamed;

/** Tracks the home page after activation. */
public final class HomeTracker {
    public static final String LEVEL = "Home page";

    public void trackScreen(String screenName, String level2) {
        AnalyticsTracker.trackView(screenName, level2);
    }

    public void trackAction(String gestureName, String level2) {
        AnalyticsTracker.trackTouchWithChapter(gestureName, level2);
    }

    /** A tap on a partner service card. */
    public void trackGesture(String serviceName) {
        AnalyticsTracker.trackTouchWithChapter("carte_" + serviceName, LEVEL);
    }

    public void trackNavigation(String gestureName) {
        AnalyticsTracker.trackGestureNavigation(gestureName, LEVEL);
    }
}
