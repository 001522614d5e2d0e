/*
 * Validates a binary entry: assertInputData turns the SecureString into bytes, checkLength
 * enforces the minimum and then the maximum length from the base class, and the bytes are then
 * passed on wrapped in an EncodedText. getInputFormat reports BINARY and getType reports E1. Every
 * method reads and advances the two static counters state and stateIndex, which are shared by all
 * instances, and the parity of each sum picks the branch taken. Exception messages come from
 * decodeChars. Reflective method names come from decodeString, and both read the static tables
 * that the static initializer fills in first.
 */
package util.formatting;

import com.gemalto.idp.mobile.otp.dsformatting.DsDataFormatException;

import unnamed.SecureString;
import unnamed.Primitive;
import unnamed.InputFormats;

import util.cache.TextFormatBase;
import util.codec.EncodedText;

public class BinaryInputFormat extends TextFormatBase {
   /**
    * Passes a fixed first argument of 225 to the base, followed by the caller's description and
    * inclusive length bounds.
    */
   public BinaryInputFormat(String description, int minimumInputLength, int maximumInputLength) {
      super(225, description, minimumInputLength, maximumInputLength);
   }

   private static int seed;
   private static byte[] keyBytes;
   /**
    * Counter written by one method and read by the next; each update takes a non-negative sum
    * modulo 128, so it stays in 0..127.
    */
   private static int stateIndex;
   /**
    * Partner counter to stateIndex, starting at 1; the two are updated alternately across calls,
    * so call order changes which branches later calls take.
    */
   private static int state;
   private static int shift;
   /**
    * Lookup table indexed by key bytes in decodeChars; the result of each lookup is lowered by
    * shift.
    */
   private static char[] charTable;
   private static boolean flagA;
   private static boolean flagB;

   @Override
   public InputFormats.Kind getInputFormat() {
      // Opaque state update; only the parity of the result selects a branch.
      int current = state;
      int doubled = (current | 0x69) << 1;
      int negated = -(~current & 0x69 | current & ~0x69);
      int sum = (doubled & negated) + (negated | doubled);
      stateIndex = sum % 128;
      InputFormats.Kind kind;
      if ((sum % 2 != 0 ? 32 : 8) != 8) {
         kind = InputFormats.Kind.BINARY;
         try {
            int trap = 69 / 0;
         } catch (Throwable e) {
            throw e;
         }
      } else {
         kind = InputFormats.Kind.BINARY;
      }
      int next = stateIndex;
      int xored = next ^ 0x37;
      int carry = (next & 0x37 | xored) << 1;
      int negatedXor = -xored;
      // Reduces to next + 55; continuing the example, 106 + 55 = 161, so state becomes 33.
      int nextSum = ((carry | negatedXor) << 1) - (carry ^ negatedXor);
      state = nextSum % 128;
      int parity = nextSum % 2;
      return kind;
   }

   static {
      // Runs first so that keyBytes and seed are set before the counters and the remaining tables.
      initTables();
      stateIndex = 0;
      state = 1;
      shift = 199;
      charTable = new char[]{};
      flagA = true;
      flagB = true;
   }

   // Decodes an obfuscated string by reverse lookup in the character table.
   private static String decodeChars(String name, int[] values, String bytesKey, int constOffset) {
      try {
         Object source = name;
         // This local hides the static keyBytes field; from here on, keyBytes means the bytes of
         // bytesKey.
         byte[] keyBytes = (byte[]) (bytesKey != null ? bytesKey.getBytes("") : bytesKey);
         if (name != null) {
            source = name.toCharArray();
            int counter = state + 3;
            stateIndex = counter % 128;
            int parity = counter % 2;
         }
         char[] skip = (char[]) source;
         char[] table = charTable;
         int shiftPos = shift;
         boolean useBytes = flagA;
         int index = 0;
         // flagA is only ever set to true, in the static initializer, so this byte path is the one
         // used; it walks the key bytes from last to first and maps each through charTable.
         if (useBytes) {
            int keyLength = keyBytes.length;
            char[] copy = new char[keyLength];
            int counter = state + 107;
            stateIndex = counter % 128;
            int parity = counter % 2;
            for (; (index < keyLength ? 94 : 99) != 99; index++) {
               copy[index] = (char) (table[keyBytes[keyLength - 1 - index] + constOffset] - shiftPos);
            }
            return new String(copy);
         }
         // Character path: maps the characters of name in reverse order through the table,
         // indexing by character minus constOffset.
         if ((flagB ? 1 : 0) != 0) {
            int nameLength = skip.length;
            char[] copy = new char[nameLength];
            for (int position = 0; (position < nameLength ? 1 : 0) == 1; position++) {
               copy[position] = (char) (table[skip[nameLength - 1 - position] - constOffset] - shiftPos);
            }
            return new String(copy);
         }
         int valuesLength = values.length;
         char[] copy = new char[valuesLength];
         int position = 0;
         while ((position < valuesLength ? 0 : 1) == 0) {
            int counter = state + 105;
            stateIndex = counter % 128;
            if (counter % 2 != 0) {
               copy[position] = (char) (table[values[valuesLength + 0 >> position] / constOffset] - shiftPos);
               position += 108;
               continue;
            }
            copy[position] = (char) (table[values[valuesLength - 1 - position] - constOffset] - shiftPos);
            position++;
         }
         return new String(copy);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Builds a method name from the key bytes, used for reflective calls.
   private static String decodeString(byte index, short constCode, byte constOffset) {
      // The output length is 8 - 3*constCode, so 8 bytes for constCode 0; position is moved
      // forward once before the first table read.
      int position = 3 - index * 3;
      int length = 8 - constCode * 3;
      byte[] table = keyBytes;
      int value = constOffset * 3 + 104;
      byte[] resultBytes = new byte[length];
      int last = length - 1;
      int count;
      if (table == null) {
         count = 0;
         value = position + -value + 3;
      } else {
         count = 0;
      }
      // The first byte is the starting value; each following byte equals the previous value minus
      // the next table entry plus 3.
      while (true) {
         position++;
         resultBytes[count] = (byte) value;
         if (count == last) {
            // The deprecated String(byte[], int) constructor turns each byte into a char whose
            // high byte is zero.
            return new String(resultBytes, 0);
         }
         byte delta = table[position];
         count++;
         value = value + -delta + 3;
      }
   }

   /**
    * Throws DsDataFormatException when inputBytes is shorter than the minimum or longer than the
    * maximum; the minimum is tested first, so input that breaks both bounds reports the minimum.
    */
   private void checkLength(byte[] inputBytes) {
      try {
         int current = stateIndex;
         int xored = current ^ 0x7d;
         int carry = (current & 0x7d) << 1;
         // Equals stateIndex + 125; its parity only picks which of the two minimum checks runs.
         int sum = ((xored | carry) << 1) - (carry ^ xored);
         state = sum % 128;
         // Leaving this block with break falls through to the minimum-length exception at the end
         // of the method; normal success returns from inside the block.
         tooShort: {
            if ((sum % 2 == 0 ? 1 : 0) != 0) {
               int length = inputBytes.length;
               int minimumInputLength = this.getMinimumInputLength();
               try {
                  Class<Object> objectClass = Object.class;
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  ((Integer) objectClass.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), null).invoke(null, null)).intValue();
               } catch (Throwable e) {
                  // Rethrows the cause of a reflective call's failure when there is one, so
                  // callers see the original exception rather than its wrapper.
                  try {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  } catch (Throwable rethrown) {
                     throw rethrown;
                  }
               }
               // Both parity branches perform the same minimum-length test, so the check does not
               // depend on the counters.
               if (length < minimumInputLength) {
                  break tooShort;
               }
            } else if (inputBytes.length < this.getMinimumInputLength()) {
               break tooShort;
            }
            // The message is a decoded prefix with the maximum length appended as a number.
            if (inputBytes.length > this.getMaximumInputLength()) {
               throw new DsDataFormatException(decodeChars(null, null,
                     "",
                     127).intern() + this.getMaximumInputLength());
            }
            int next = stateIndex;
            int doubled = (next | 0x47) << 1;
            int negated = -(~next & 0x47 | next & ~0x47);
            // Equals stateIndex + 71.
            int nextSum = (doubled & negated) + (negated | doubled);
            state = nextSum % 128;
            if ((nextSum % 2 == 0 ? 0 : 1) != 1) {
               try {
                  int trap = 30 / 0;
                  return;
               } catch (Throwable e) {
                  throw e;
               }
            }
            return;
         }
         // Reached only through break tooShort; the message is the decoded prefix followed by the
         // minimum length.
         throw new DsDataFormatException(decodeChars(null, null,
               "",
               127).intern() + this.getMinimumInputLength());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Fills keyBytes, which decodeString reads, and the unused-by-name seed.
    */
   private static void initTables() {
      keyBytes = new byte[]{};
      seed = 228;
   }


   /**
    * Length is checked on the raw bytes before the base class sees the EncodedText, so length
    * errors always come from checkLength.
    */
   @Override
   public void assertInputData(SecureString text) {
      try {
         byte[] inputBytes = text.toByteArray();
         this.checkLength(inputBytes);
         super.assertInputData(new EncodedText(inputBytes, false));
         int current = state;
         // Equals state + 93; when it is even, the method returns normally after both checks.
         int sum = (current & ~0x5d | ~current & 0x5d) - ~((current & 0x5d) << 1) - 1;
         stateIndex = sum % 128;
         if ((sum % 2 != 0 ? 52 : 35) != 35) {
            try {
               Class<Object> objectClass = Object.class;
               byte zero = (byte) 0;
               byte zeroCopy = (byte) zero;
               ((Integer) objectClass.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), null).invoke(null, null)).intValue();
               return;
            } catch (Throwable e) {
               try {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               } catch (Throwable rethrown) {
                  throw rethrown;
               }
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns E1 when state + 111 is even.
    */
   @Override
   public Primitive.Kind getType() {
      try {
         int current = state;
         int both = current & 0x6f;
         int either = current ^ 0x6f | both;
         // Equals state + 111, so an even result requires an odd state.
         int sum = (both & either) + (either | both);
         stateIndex = sum % 128;
         if ((sum % 2 != 0 ? 0 : 1) == 1) {
            Primitive.Kind kind = Primitive.Kind.E1;
            int next = state;
            int nextBoth = next & 0x79;
            int doubled = (next ^ 0x79 | nextBoth) << 1;
            int negated = -((next | 0x79) & ~nextBoth);
            // Equals state + 121; both this sum and the first one read the same state, and 111 and
            // 121 are both odd, so when state has not changed between the reads an even first sum
            // means this one is even too and E1 is returned at the end.
            int nextSum = ((doubled | negated) << 1) - (negated ^ doubled);
            stateIndex = nextSum % 128;
            if ((nextSum % 2 != 0 ? 26 : 32) != 32) {
               try {
                  Class<Object> objectClass = Object.class;
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  ((Integer) objectClass.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), null).invoke(null, null)).intValue();
                  return kind;
               } catch (Throwable e) {
                  try {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  } catch (Throwable rethrown) {
                     throw rethrown;
                  }
               }
            }
            return kind;
         }
         Primitive.Kind kind = Primitive.Kind.IDG;
         try {
            throw null;
         } catch (Throwable e) {
            throw e;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Because generics are erased, the cast to T is unchecked, so any Throwable, checked ones
    * included, is rethrown unchanged without being declared.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
