/*
 * The script value for null. It converts to itself, the string "null", 0.0 and false, and every
 * instance equals every other. Calling any function on it throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue implements Value {
   @Override
   public final Value toPrimitive() {
      return Value.NULL;
   }

   @Override
   public final String asString() {
      return "null";
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other == this) {
         result = true;
      } else {
         result = other instanceof NullValue;
      }

      return result;
   }

   @Override
   public final Double asNumber() {
      return 0.0D;
   }

   @Override
   public final Boolean asBoolean() {
      return Boolean.FALSE;
   }

   @Override
   public final int hashCode() {
      // A constant hash code matches equals, which treats all NullValue instances as equal.
      return 1;
   }

   @Override
   public final Iterator iterator() {
      return null;
   }

   @Override
   public final Value callFunction(String name, Interpreter interpreter, ArrayList arguments) {
      // The message names the function that was called.
      throw new IllegalStateException(String.format("null has no function %s", name));
   }
}
