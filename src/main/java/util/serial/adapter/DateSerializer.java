/*
 * Writes a java.util.Date as a JSON number of milliseconds since the epoch, the reverse of
 * DateDeserializer. serialize casts its argument to Date and delegates to serializeDate, which
 * returns a plain Java null for a null date instead of a JsonPrimitive. Which branch runs in each
 * method is chosen by the parity of the shared counters stateA and stateB.
 */
package util.serial.adapter;

import java.lang.reflect.Type;
import java.util.Date;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class DateSerializer implements JsonSerializer<Object> {
   private static int stateA;
   private static int stateB;
   static {
      stateA = 0;
      stateB = 1;
   }

   @Override
   public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      int state = stateA;
      int flipped = state & ~0xb | ~state & 0xb;
      int fallback = 1;
      int doubled = -(-((state & 0xb) << 1));
      // flipped is stateA ^ 0xb and doubled is twice stateA & 0xb, so the counter is stateA + 11;
      // from stateA 0 it is 11, odd, and the main path below runs.
      int counter = (flipped & doubled) + (doubled | flipped);
      stateB = counter % 128;
      int even = counter % 2 == 0 ? 1 : 0;
      Date date = (Date) src;
      if (even != 1) {
         JsonElement value = this.serializeDate(date, typeOfSrc, context);
         // From the trace above stateB is 11, so next is 94, even, and the value is returned.
         int next = stateB + 83;
         stateA = next % 128;
         if ((next % 2 != 0 ? 0 : fallback) != 0) {
            return value;
         }
         try {
            int trap = 54 / 0;
            return value;
         } catch (Throwable e) {
            throw e;
         }
      }
      this.serializeDate(date, typeOfSrc, context);
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   public JsonElement serializeDate(Date src, Type typeOfSrc, JsonSerializationContext context) {
      int state = stateB;
      int fallback = 1;
      // Equals stateB + 3; from stateB 1 it is 4, even, so the date is converted.
      int counter = (state ^ 3) + ((state & 3) << 1);
      int next = counter % 128;
      stateA = next;
      if ((counter % 2 != 0 ? 70 : 4) == 4) {
         if ((src == null ? 1 : 0) != 0) {
            int sum = (next ^ 0x7a) + ((next & 0x7a) << 1);
            // ~sum + 2*sum is sum - 1, so adjusted is the stored counter + 121.
            int adjusted = ~sum + ((sum & ~0) << 1);
            stateB = adjusted % 128;
            if ((adjusted % 2 != 0 ? 72 : fallback) == 72) {
               return null;
            }
            try {
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         }
         // Long.valueOf boxes the millisecond count so JsonPrimitive's Number constructor stores
         // it as a number.
         JsonPrimitive value = new JsonPrimitive(Long.valueOf(src.getTime()));
         int current = stateB;
         int masked = current & 0x5d;
         // Reduces to stateB + 0x5d.
         int result = ((current | 0x5d) & ~masked) - ~(masked << 1) - 1;
         stateA = result % 128;
         int parity = result % 2;
         return value;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }
}
