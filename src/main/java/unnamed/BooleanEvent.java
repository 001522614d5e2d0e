/*
 * Immutable event that carries a single boolean flag, enabled2.
 */
package unnamed;

public final class BooleanEvent extends AnalyticsTracker {

  public final boolean enabled2;

  public BooleanEvent(boolean enabled2) {
    this.enabled2 = enabled2;
  }
}
