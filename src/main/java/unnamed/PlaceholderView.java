package unnamed;

/**
 * A final subclass of AnalyticsTracker that adds nothing.
 */
public final class PlaceholderView extends AnalyticsTracker {}
