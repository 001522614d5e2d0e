package unnamed;

/** Tracks the settings page after activation. */
public final class Analytics extends DateSelectionTracker {
    public Analytics(int screen) {
        super(screen, "parametres", "Parametres", "parametres");
    }

    public void trackEvent(String label, String level2) {
        AnalyticsTracker.trackTouchWithChapter(label, level2);
    }
}
