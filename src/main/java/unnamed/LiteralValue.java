/*
 * Stores one string, fixed at construction, as a kind of AnalyticsTracker.
 */
package unnamed;

public final class LiteralValue extends AnalyticsTracker {
   public final String value;

   public LiteralValue(String value) {
      super();
      this.value = value;
   }
}
