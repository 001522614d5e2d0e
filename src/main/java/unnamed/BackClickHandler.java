package unnamed;

/**
 * The birthplace page's tracker: its back and validate events are sent through AnalyticsTracker by
 * the listeners that hold it.
 */
public final class BackClickHandler {
}
