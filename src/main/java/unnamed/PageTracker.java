package unnamed;

/** Tracks the views of a settings page. */
public final class PageTracker {
    public final void trackView(String screen, String chapter) {
        AnalyticsTracker.trackView(screen, chapter);
    }
}
