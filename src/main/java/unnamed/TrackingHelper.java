package unnamed;

/** Tracks the dialog of one partner service, named by its tracking name. */
public final class TrackingHelper {
    public final String serviceName;

    public TrackingHelper(String serviceName) {
        this.serviceName = serviceName;
    }

    public void trackScreen(String screenName, String level2) {
        AnalyticsTracker.trackView(screenName, level2);
    }

    public void trackClick(String gestureName) {
        AnalyticsTracker.trackTouchWithChapter(gestureName, "HP_connecte");
    }
}
