/*
 * Final subclass that adds nothing to AnalyticsTracker; all its behaviour is inherited.
 */
package unnamed;

public final class PlainFragment extends AnalyticsTracker {}
