/*
 * AnalyticsTracker subclass carrying one boolean, fixed at construction, in enabled3.
 */
package unnamed;

public final class BooleanEvent2 extends AnalyticsTracker {
    public final boolean enabled3;

    public BooleanEvent2(String str, boolean enabled) {
        this.enabled3 = enabled;
    }
}
