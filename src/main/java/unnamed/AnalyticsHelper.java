package unnamed;

/** Tracks a dialog's screen and gestures through the app's tracker. */
public final class AnalyticsHelper extends AnalyticsTracker {
}
