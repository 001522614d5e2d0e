/*
 * Final concrete subclass of AnalyticsTracker that adds no members of its own.
 */
package unnamed;

public final class AnalyticsTrackerImpl extends AnalyticsTracker {}
