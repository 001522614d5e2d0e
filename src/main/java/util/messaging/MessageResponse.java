/*
 * Holds a response status and a string metadata map as a message object, and reports its message
 * type and MIME type through strings decoded at call time. Most methods step the two shared static
 * counters stateA and stateB, storing each new sum modulo 128, and the parity of a counter picks
 * which branch runs. The constructor stores both fields as given, getMeta supplies an empty
 * HashMap when no map was passed, and getResponse returns the stored status. The type getters
 * decode their strings through decodeChars, which reads the static charTable and offset set up in
 * the static initializer.
 */
package util.messaging;

import java.util.HashMap;
import java.util.Map;

import unnamed.IntMath;
import unnamed.ResponseMessage;
import unnamed.OobResponseMessage;

import util.annotation.Label;
import util.annotation.Toggles;

public class MessageResponse extends AbstractIpmsMessage implements ResponseMessage {
   private static int keyLength;
   private static byte[] keyBytes = null;
   /**
    * Shared by all instances and rewritten by most methods on every call, so the branch a call
    * takes depends on which calls came before it.
    */
   private static int stateA;
   private static int stateB;
   private static int offset;
   /**
    * Lookup table for decodeChars: each decoded char is an entry of this table minus offset.
    */
   private static char[] charTable;
   /**
    * decodeChars tests forwardDecode first, so while it is true neither the reverse branch nor the
    * codes branch is reached.
    */
   private static boolean forwardDecode;
   private static boolean reverseDecode;
   /**
    * Set only by the constructor and returned unchanged by getResponse.
    */
   @Label(label = "accepted")
   @Toggles
   private OobResponseMessage.Response response;
   /**
    * May be null after construction; getMeta replaces a null map with a new HashMap on its main
    * path.
    */
   @Label(label = "meta")
   @Toggles
   protected Map<String, String> meta;

   static {
      // Runs before the counters are assigned and fills keyBytes and keyLength, which decodeBytes
      // reads.
      initTables();
      stateA = 0;
      stateB = 1;
      offset = 91;
      charTable = new char[]{};
      forwardDecode = true;
      reverseDecode = true;
   }

   public MessageResponse(OobResponseMessage.Response response, Map<String, String> meta) {
      this.response = response;
      this.meta = meta;
   }

   // Decodes an obfuscated string through the shared character table.
   private static String decodeChars(String original, int[] codes, String key, int shift) {
      try {
         Object source = original;
         // A non-null key is turned into its bytes with the given charset name; a null key leaves
         // keyData null.
         byte[] keyData = (byte[]) ((key != null ? 35 : 22) != 22 ? key.getBytes("") : key);
         int index = 0;
         if (original != null) {
            int counter = stateA + 53;
            stateB = counter % 128;
            if (counter % 2 == 0) {
               source = original.toCharArray();
               try {
                  int trap = 16 / 0;
               } catch (Throwable e) {
                  throw e;
               }
            } else {
               source = original.toCharArray();
            }
         }
         char[] chars = (char[]) source;
         char[] table = charTable;
         int base = offset;
         // Walks keyData from last byte to first, so output position pos uses key byte
         // length-1-pos; with bytes b0,b1 the result is table[b1+shift]-base followed by
         // table[b0+shift]-base.
         if (forwardDecode) {
            int length = keyData.length;
            char[] decoded = new char[length];
            for (int pos = 0; (pos < length ? 1 : 0) == 1; pos++) {
               decoded[pos] = (char) (table[keyData[length - 1 - pos] + shift] - base);
            }
            return new String(decoded);
         }
         // Same reversal over the characters of original, but the shift is subtracted from the
         // index instead of added.
         if (reverseDecode) {
            int length = chars.length;
            char[] decoded = new char[length];
            for (int pos = 0; (pos < length ? 0 : 1) != 1; pos++) {
               int counter = stateB + 49;
               stateA = counter % 128;
               int parity = counter % 2;
               decoded[pos] = (char) (table[chars[length - 1 - pos] - shift] - base);
            }
            return new String(decoded);
         }
         // Last fallback reverses the codes array, subtracting shift like the branch above.
         int length = codes.length;
         char[] decoded = new char[length];
         for (; (index < length ? 25 : 46) != 46; index++) {
            decoded[index] = (char) (table[codes[length - 1 - index] - shift] - base);
         }
         String result = new String(decoded);
         int counter = stateA + 89;
         stateB = counter % 128;
         int parity = counter % 2;
         return result;
      } catch (Throwable thrown) {
         // Checked and unchecked throwables alike leave unwrapped through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   public Map<String, String> getMeta() {
      int state = stateA;
      // The bit mix equals stateA + 0x4b; from stateA 0 the counter is 75, which is odd and so
      // takes the map path below.
      int counter = ((state ^ 0x4b | state & 0x4b) << 1) - (~state & 0x4b | state & ~0x4b);
      stateB = counter % 128;
      if ((counter % 2 == 0 ? 19 : 32) == 32) {
         // Creating the map here means callers get a usable map even when the constructor received
         // null.
         if (this.meta == null) {
            this.meta = new HashMap<>();
            int current = stateA;
            int masked = current & 0x21;
            int rest = (current | 0x21) & ~masked;
            int doubled = masked << 1;
            // Works out to stateA + 0x21, for example 0 gives 33.
            int next = (rest & doubled) + (rest | doubled);
            stateB = next % 128;
            int parity = next % 2;
         }
         Map<String, String> result = this.meta;
         int after = stateB + 57;
         stateA = after % 128;
         int afterParity = after % 2;
         return result;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   private static void initTables() {
      keyBytes = new byte[]{};
      keyLength = 63;
   }

   // Rebuilds a short name from the key bytes by walking running differences.
   private static String decodeBytes(int seed, byte start, byte count) {
      // All three inputs are scaled by 4; with seed, start and count all zero, size is 8, reading
      // starts at index 4 and the first value is 104.
      int size = 8 - count * 4;
      int index = start * 4 + 4;
      int value = seed * 4 + 104;
      byte[] decoder = keyBytes;
      byte[] decoded = new byte[size];
      int pos;
      // Without a key array the first value is derived from index instead and index moves on by
      // one.
      if (decoder == null) {
         value = index++ + -value + 3;
         pos = 0;
      } else {
         pos = 0;
      }
      while (true) {
         int next = pos + 1;
         decoded[pos] = (byte) value;
         if (next == size) {
            // String(byte[], int hibyte) makes each char (hibyte << 8) | (byte & 0xff), so with
            // hibyte 0 every byte becomes one char in 0..255.
            return new String(decoded, 0);
         }
         byte delta = decoder[index];
         index++;
         // Each following byte is the previous value minus the next key byte plus 3.
         value = value + -delta + 3;
         pos = next;
      }
   }

   @Override
   public String getMessageMIMEType() {
      try {
         int counter = stateA + 85 - 1;
         // (counter | -1) << 1 is -2, so mixed is counter - 1, that is stateA + 83; from stateA 0
         // it is 83, odd, and the shift passed below is 127 rather than 114.
         int mixed = ((counter | 0xffffffff) << 1) - ~counter;
         stateB = mixed % 128;
         String mime = decodeChars(null, null,
               "",
               (mixed % 2 == 0 ? 1 : 0) != 0 ? 114 : 127).intern();
         int state = stateB;
         // Equals stateB + 17; an even sum returns the decoded string at once, an odd one runs the
         // reflective call first.
         int next = (state & 0x11) + (state | 0x11);
         stateA = next % 128;
         if ((next % 2 != 0 ? 60 : 1) != 60) {
            return mime;
         }
         try {
            Class<Object> target = Object.class;
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            ((Integer) target.getMethod(decodeBytes(zero, zeroCopy, (byte) zeroCopy), null).invoke(null, null)).intValue();
            return mime;
         } catch (Throwable e) {
            try {
               // Method.invoke wraps whatever the invoked method throws, so the cause is rethrown
               // to surface the original exception.
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            } catch (Throwable inner) {
               throw inner;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public String getMessageType() {
      try {
         int state = stateB;
         // The sum is stateB + 0x4f; from stateB 1 it is 80.
         int counter = (state ^ 0x4f) + ((state & 0x4f) << 1);
         stateA = counter % 128;
         int parity = counter % 2;
         String type = decodeChars(null, null,
               "",
               127).intern();
         int current = stateA;
         int mixed = IntMath.blend(current & 0x5c, current | 0x5c, 0, -1);
         stateB = mixed % 128;
         // An even mix runs the same reflective call as getMessageMIMEType before returning; an
         // odd one returns directly.
         if ((mixed % 2 == 0 ? 49 : 14) != 14) {
            try {
               Class<Object> target = Object.class;
               byte zero = (byte) 0;
               byte zeroCopy = (byte) zero;
               ((Integer) target.getMethod(decodeBytes(zero, zeroCopy, (byte) zeroCopy), null).invoke(null, null)).intValue();
               return type;
            } catch (Throwable e) {
               try {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               } catch (Throwable inner) {
                  throw inner;
               }
            }
         }
         return type;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public OobResponseMessage.Response getResponse() {
      // Equals stateB + 59; both branches read the same field, and only the even branch returns
      // without further steps.
      int counter = stateB + 60 - 1;
      stateA = counter % 128;
      OobResponseMessage.Response result;
      if ((counter % 2 != 0 ? 1 : 0) != 1) {
         result = this.response;
      } else {
         result = this.response;
         try {
            int trap = 66 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }
      return result;
   }

   @Override
   public void wipe() {
      int state = stateB;
      // The three steps add to stateB + 0x27, so wipe only moves stateA to (stateB + 39) mod 128
      // and changes no instance field.
      int doubled = (state ^ 0x27 | state & 0x27) << 1;
      int negated = -(~state & 0x27 | state & ~0x27);
      int counter = (doubled & negated) + (negated | doubled);
      stateA = counter % 128;
      int parity = counter % 2;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so any throwable passes the compiler's
      // checked-exception rules; the RuntimeException return type lets callers write throw
      // sneakyThrow(e).
      throw (T) thrown;
   }

}
