package unnamed;

/**
 * Tracks the screens and clicks of the ID scan step and of its dialogs.
 */
public final class ScanAnalytics {
    /** Which scan screen owns this tracker (0 the help, 1 the scan dialogs, 2 the scanned document check). */
    public final int screen;

    public ScanAnalytics(int screen) {
        this.screen = screen;
    }

    public void trackScreen(String screenName, String level2, String chapter) {
        AnalyticsTracker.trackScreen(screenName, level2, chapter);
    }

    public void trackClick(String gestureName, String level2, String chapter) {
        AnalyticsTracker.trackClick(gestureName, level2, chapter);
    }
}
