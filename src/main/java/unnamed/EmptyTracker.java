/*
 * AnalyticsTracker subclass that adds no members, so it behaves exactly like its parent.
 */
package unnamed;

public final class EmptyTracker extends AnalyticsTracker {
}
