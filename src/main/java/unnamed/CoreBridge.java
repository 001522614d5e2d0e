/*
 * Adds nothing to AnalyticsTracker; it only declares a final subclass.
 */
package unnamed;

public final class CoreBridge extends AnalyticsTracker {
}
