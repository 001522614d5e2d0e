/*
 * Reads a JSON number as milliseconds since the epoch and returns it as a java.util.Date.
 * deserialize delegates to deserializeDate, and both advance the static counters stateA and stateB
 * before and after the read.
 */
package util.serial.adapter;

import java.lang.reflect.Type;
import java.util.Date;

import unnamed.IntMath;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonDeserializer;

public class DateDeserializer implements JsonDeserializer<Object> {
   private static int stateA;
   private static int stateB;
   static {
      stateA = 1;
      stateB = 0;
   }

   public Date deserializeDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      // Gson's getAsJsonPrimitive throws when the element is an object or array; getAsLong accepts
      // a JSON number or a numeric string.
      long timestamp = json.getAsJsonPrimitive().getAsLong();
      Date date = new Date(timestamp);
      int state = stateA;
      int sum = (state & 0x2a) + (state | 0x2a);
      // (sum | -1) << 1 is -2, so the counter is sum - 1, that is stateA + 41; from stateA 1 it is
      // 42.
      int counter = ((sum | 0xffffffff) << 1) - ~sum;
      stateB = counter % 128;
      int parity = counter % 2;
      return date;
   }

   @Override
   public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      int counter = IntMath.combine(stateA, 47, 1, 1);
      stateB = counter % 128;
      int parity = counter % 2;
      Date date = this.deserializeDate(json, typeOfT, context);
      int state = stateB;
      int masked = state & 0x49;
      // The masks add up to stateB + 0x49; an odd result returns the date.
      int next = masked + (state ^ 0x49 | masked);
      stateA = next % 128;
      if ((next % 2 == 0 ? 0 : 1) != 0) {
         return date;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }
}
