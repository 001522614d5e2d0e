/*
 * Writes a BigValue as a JSON string built by SecureCodec.toBase64String, the counterpart of
 * MessageDeserializer, and yields a plain Java null for a null value. serialize casts its argument
 * and delegates to serializeMessage, and both advance the static counters stateA and stateB, whose
 * parity picks the branch.
 */
package util.serial.adapter;

import java.lang.reflect.Type;

import unnamed.BigValue;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import util.sdk.internal.security.SecureCodec;

public class MessageSerializer implements JsonSerializer<Object> {
   private static int stateA;
   private static int stateB;
   static {
      stateA = 0;
      stateB = 1;
   }

   public JsonElement serializeMessage(BigValue src, Type typeOfSrc, JsonSerializationContext context) {
      int state = stateA;
      int masked = state & 0x21;
      int combined = state ^ 0x21 | masked;
      // The masks reduce to stateA + 0x21; from stateA 0 the counter is 33, odd, so the else-if
      // null test below runs.
      int counter = ((masked | combined) << 1) - (combined ^ masked);
      int next = counter % 128;
      stateB = next;
      int parity = counter % 2;
      int zero = 0;
      // Breaking out of this labelled block skips to the null-returning tail, while a non-null src
      // falls through to the string conversion.
      nullCheck: {
         if ((parity == 0 ? 1 : 0) != 0) {
            int isNull;
            try {
               int trap = 79 / 0;
               isNull = src == null ? 1 : zero;
            } catch (Throwable e) {
               throw e;
            }
            if (isNull != 0) {
               break nullCheck;
            }
         } else if ((src != null ? 1 : zero) == 0) {
            break nullCheck;
         }
         JsonPrimitive value = new JsonPrimitive(SecureCodec.toBase64String(src));
         int current = stateB;
         int currentMasked = current & 0x2b;
         // Equals stateB + 0x2b; continuing the trace, 33 gives 76, even, so the value is
         // returned.
         int result = currentMasked + (current ^ 0x2b | currentMasked);
         stateA = result % 128;
         if ((result % 2 != 0 ? 83 : 89) == 89) {
            return value;
         }
         try {
            throw null;
         } catch (Throwable e) {
            throw e;
         }
      }
      int flipped = next & ~0x7d | ~next & 0x7d;
      int doubled = -(-((next & 0x7d) << 1));
      // The three steps add up to next + 0x7d before the null return.
      int result = (flipped & doubled) + (flipped | doubled);
      stateA = result % 128;
      int resultParity = result % 2;
      return null;
   }

   @Override
   public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      int state = stateB;
      int masked = state & 0x69;
      // Equals stateB + 0x69; from stateB 1 it is 106, even, so marker is 42.
      int counter = ((state | 0x69) & ~masked) + (masked << 1);
      stateA = counter % 128;
      int marker = counter % 2 != 0 ? 23 : 42;
      JsonElement value = this.serializeMessage((BigValue) src, typeOfSrc, context);
      if (marker == 23) {
         try {
            int trap = 93 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }
      return value;
   }
}
