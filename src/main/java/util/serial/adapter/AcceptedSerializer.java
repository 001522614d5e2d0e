/*
 * Writes an OobResponseMessage.Response as a JSON boolean that is true only for ACCEPTED and false
 * for every other value, null included. serialize casts its argument and delegates to
 * serializeAccepted, and both steps also advance the static counters stateA and stateB, which
 * never affect the output.
 */
package util.serial.adapter;

import java.lang.reflect.Type;

import unnamed.IntMath;
import unnamed.OobResponseMessage;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class AcceptedSerializer implements JsonSerializer<Object> {
   private static int stateA;
   private static int stateB;
   static {
      stateA = 1;
      stateB = 0;
   }

   @Override
   public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      int state = stateA;
      // Works out to stateA + 0x43; from the initial stateA 1 the counter is 68.
      int counter = ((state | 0x43) << 1) - (state ^ 0x43);
      stateB = counter % 128;
      int parity = counter % 2;
      JsonElement value = this.serializeAccepted((OobResponseMessage.Response) src, typeOfSrc, context);
      int current = stateB;
      int next = (current & ~0x79 | ~current & 0x79) + ((current & 0x79) << 1);
      stateA = next % 128;
      int nextParity = next % 2;
      return value;
   }

   public JsonElement serializeAccepted(OobResponseMessage.Response src, Type typeOfSrc, JsonSerializationContext context) {
      OobResponseMessage.Response acceptedStatus = OobResponseMessage.Response.ACCEPTED;
      boolean isAccepted = false;
      // Enum constants are singletons, so identity comparison is enough; a null src fails it and
      // produces false.
      if (src == acceptedStatus) {
         int state = stateA;
         int counter = IntMath.combine(state & 8, state | 8, 0, 1);
         stateB = counter % 128;
         int parity = counter % 2;
         isAccepted = true;
      } else {
         int state = stateA;
         int masked = state & 0x71;
         int combined = -(-(state ^ 0x71 | masked));
         int counter = (masked & combined) + (combined | masked);
         stateB = counter % 128;
         int parity = counter % 2;
      }

      Boolean accepted = isAccepted;
      // Boxing then wrapping gives a JSON true or false, never a string.
      return new JsonPrimitive(accepted);
   }
}
