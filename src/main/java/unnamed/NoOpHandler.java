/*
 * An AnalyticsTracker subclass that adds nothing to its parent.
 */
package unnamed;

public final class NoOpHandler extends AnalyticsTracker {
}
