/*
 * Reads a JSON string and passes it, with a charset name produced by decodeString, to
 * SecureCodec.decodeBase64 to get a BigValue. deserialize delegates to readMessage, which turns
 * the checked UnsupportedEncodingException into Gson's unchecked JsonParseException. decodeString
 * builds characters from the static charTable, xorKey and a mask, and each method here advances
 * the static counters stateA and stateB.
 */
package util.serial.adapter;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import unnamed.BigValue;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializer;
import util.sdk.internal.security.SecureCodec;

public class MessageDeserializer implements JsonDeserializer<Object> {
   /**
    * Mixed into every char in decodeString; the arithmetic runs in long and the char cast keeps
    * only the low 16 bits.
    */
   private static long xorKey;
   private static int stateA;
   private static int stateB;
   private static char[] charTable;
   static {
      xorKey = -6094803373019252417L;
      stateA = 1;
      stateB = 0;
      charTable = new char[]{};
   }

   // Decodes an obfuscated string by xor-ing the character table with the key.
   private static String decodeString(int length, char mask, int offset) {
      int counter = stateA + 53;
      stateB = counter % 128;
      char[] chars;
      int pos;
      // The counter is stateA + 53; from stateA 1 it is 54, even, so filling starts at position 0,
      // while an odd counter starts at 1 and leaves chars[0] as the zero char.
      if ((counter % 2 != 0 ? 24 : 47) != 24) {
         chars = new char[length];
         pos = 0;
      } else {
         chars = new char[length];
         pos = 1;
      }
      while ((pos < length ? 1 : 0) != 0) {
         int next = stateB + 109;
         stateA = next % 128;
         // next is stateB + 109; from 54 it is 163, odd, so this branch xors the table entry at
         // offset + pos with pos * xorKey and the mask, then moves one position.
         if ((next % 2 == 0 ? 0 : 1) != 0) {
            chars[pos] = (char) (int) (charTable[offset + pos] ^ pos * xorKey ^ mask);
            pos++;
            continue;
         }
         // On an even counter the index is offset * pos and the step is 37, so at most every 37th
         // position is written.
         chars[pos] = (char) (int) ((charTable[offset * pos] | pos & xorKey) ^ mask);
         pos += 37;
      }
      return new String(chars);
   }

   public BigValue readMessage(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      int state = stateA;
      int masked = state & 0x1f;
      int combined = state ^ 0x1f | masked;
      // Reduces to stateA + 0x1f; from stateA 1 it is 32.
      int counter = (masked & combined) + (combined | masked);
      stateB = counter % 128;
      BigValue message;
      try {
         String encoded = json.getAsJsonPrimitive().getAsString();
         // UnsupportedEncodingException from the charset lookup is the only checked exception
         // handled here.
         String charset = decodeString(5, '\u95af', 0).intern();
         message = SecureCodec.decodeBase64(encoded, charset);
      } catch (UnsupportedEncodingException e) {
         throw new JsonParseException(e);
      }
      int current = stateA;
      int doubled = (current ^ 0x2b | current & 0x2b) << 1;
      int negated = -(~current & 0x2b | current & ~0x2b);
      // doubled plus negated is stateA + 0x2b; an even result returns the decoded message.
      int next = (doubled ^ negated) + ((negated & doubled) << 1);
      stateB = next % 128;
      if ((next % 2 != 0 ? 1 : 0) != 1) {
         return message;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      int state = stateB;
      // Equals stateB + 15.
      int counter = (state & 0xf) + (state | 0xf);
      stateA = counter % 128;
      int parity = counter % 2;
      BigValue message = this.readMessage(json, typeOfT, context);
      int current = stateB;
      int masked = current & 0x7b;
      // Equals stateB + 123; an odd result returns the message.
      int next = ((current ^ 0x7b | masked) << 1) - ((current | 0x7b) & ~masked);
      stateA = next % 128;
      if ((next % 2 == 0 ? 0 : 1) != 0) {
         return message;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }
}
