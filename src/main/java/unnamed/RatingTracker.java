package unnamed;

/**
 * Analytics of the rating pop-in. Its events go through AnalyticsTracker's static helpers, so the
 * pop-in only holds it.
 */
public final class RatingTracker {
}
