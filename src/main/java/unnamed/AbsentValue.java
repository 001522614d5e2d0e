/*
 * Value object with no state: every instance is equal to every other and hashes to 0.
 */
package unnamed;

public final class AbsentValue implements PinRule {
   @Override
   public final boolean equals(Object other) {
      return other instanceof AbsentValue;
   }

   @Override
   public final int hashCode() {
      return 0;
   }
}
