/*
 * Final subclass of AnalyticsTracker that adds no members of its own.
 */
package unnamed;

public final class PlaceholderDialog extends AnalyticsTracker {
}
