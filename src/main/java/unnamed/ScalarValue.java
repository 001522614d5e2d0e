/*
 * Immutable scalar that holds a non-null Boolean, Number or String and converts between the three.
 * Equality goes by numeric value rather than by boxed type: integral types compare as longs and
 * other numbers as doubles. hashCode hashes every number through its double bits, so equal numbers
 * hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

public final class ScalarValue extends ValueNode {
   public final Serializable value;

   public ScalarValue(Boolean value) {
      this.value = (Serializable)Objects.requireNonNull(value);
   }

   public ScalarValue(Number value) {
      this.value = (Serializable)Objects.requireNonNull(value);
   }

   public ScalarValue(String value) {
      this.value = (Serializable)Objects.requireNonNull(value);
   }

   /**
    * True only for the whole-number box types. A String holding digits, Float, Double and any
    * other Number type all give false.
    */
   public static boolean isIntegral(ScalarValue scalar) {
      if(scalar.value instanceof Number) {
         Number number = (Number)scalar.value;
         if(number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final String asString() {
      // Numbers go through asNumber().toString(), so Integer 5 gives "5" and Double 5.0 gives
      // "5.0".
      return this.value instanceof Number?this.asNumber().toString():(this.value instanceof Boolean?((Boolean)this.value).toString():(String)this.value);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         result = true;
      } else {
         if(other == null) {
            return false;
         }

         if(this.getClass() != other.getClass()) {
            return false;
         }

         ScalarValue that = (ScalarValue)other;
         if(this.value == null || that.value == null) {
            if(this.value == null) {
               if(that.value == null) {
                  return result;
               }

               return false;
            }

            return false;
         }

         // Integer 1 equals Long 1 here, since both become the long value 1.
         if(isIntegral(this) && isIntegral(that)) {
            if(this.asNumber().longValue() != that.asNumber().longValue()) {
               return false;
            }
         } else if(this.value instanceof Number && that.value instanceof Number) {
            // Mixed or non-integral numbers compare as doubles, so Integer 1 equals Double 1.0.
            double thisDouble = this.asNumber().doubleValue();
            double thatDouble = that.asNumber().doubleValue();
            // Two NaN values count as equal here, unlike with a plain ==.
            if(thisDouble != thatDouble && (!Double.isNaN(thisDouble) || !Double.isNaN(thatDouble))) {
               return false;
            }
         } else if(!this.value.equals(that.value)) {
            // Strings and Booleans use their own equals, so the String "1" never equals the Number
            // 1.
            return false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      if(this.value == null) {
         return 31;
      } else {
         long bits;
         if(isIntegral(this)) {
            // Integral values hash the bits of their double form, so Long 1 and Double 1.0, which
            // are equal, get the same hash.
            bits = Double.doubleToLongBits((double)this.asNumber().longValue());
            return (int)(bits ^ bits >>> 32);
         } else if(!(this.value instanceof Number)) {
            return this.value.hashCode();
         } else {
            // Adding 0.0 turns -0.0 into 0.0, so these two values, which are equal under ==, share
            // one hash.
            bits = Double.doubleToLongBits(this.asNumber().doubleValue() + 0.0);
            return (int)(bits ^ bits >>> 32);
         }
      }
   }

   public final Number asNumber() {
      // String content is wrapped in a LazyNumber here rather than parsed.
      return (Number)(this.value instanceof String?new LazyNumber((String)this.value):(Number)this.value);
   }

   public final boolean asBoolean() {
      // Non-Boolean values are parsed from their string form, so only text equal to "true",
      // ignoring case, gives true. Numbers always give false.
      return this.value instanceof Boolean?((Boolean)this.value).booleanValue():Boolean.parseBoolean(this.asString());
   }
}
