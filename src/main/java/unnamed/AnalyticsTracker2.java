/*
 * Subclass of AnalyticsTracker that adds no members of its own.
 */
package unnamed;

public final class AnalyticsTracker2 extends AnalyticsTracker {

}
