/*
 * Declares a final subclass of AnalyticsTracker that adds no members.
 */
package unnamed;

public final class AnalyticsTracker3 extends AnalyticsTracker {
}
