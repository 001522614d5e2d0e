/*
 * Adds nothing to AnalyticsTracker and exists only as a distinct subtype.
 */
package unnamed;

public final class IdentityTracker extends AnalyticsTracker {
}
