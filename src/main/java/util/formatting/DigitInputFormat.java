/*
 * Validates digit-only entries on top of Domains: assertInputData rejects any non-digit character
 * through checkDigits before the base class applies its own checks. getDescription joins an
 * optional decoded prefix, the base description, the input format and the type, using decoded
 * separators. getInputFormat reports DIGIT and getType reports ID. Each method advances the static
 * counters state and stateIndex, which all instances share, and branches on the parity of the sum.
 * Decoded text comes from decodeText, and reflective method names come from decodeName, both
 * reading tables set up in the static initializer.
 */
package util.formatting;

import com.gemalto.idp.mobile.otp.dsformatting.DsDataFormatException;

import util.math.Arith;
import unnamed.SecureString;
import unnamed.Primitive;
import unnamed.InputFormats;
import unnamed.SqlFormat;

import util.cache.Domains;
import util.cache.EntryOptions;

public class DigitInputFormat extends Domains {
   private static int seedB;
   private static byte[] keyBytes;
   private static short[] keyShorts;
   /**
    * Shared counter kept in 0..127 by taking modulo 128 of non-negative sums; it starts at 0.
    */
   private static int state;
   /**
    * Partner counter, starting at 1; methods write one counter from the other, so results depend
    * on the order of earlier calls.
    */
   private static int stateIndex;
   private static byte[] dataBytes;
   private static int constA;
   private static int textOffset;
   private static int constB;

   /**
    * Delegates with startIndex fixed at 0.
    */
   public DigitInputFormat(int minimumInputLength, String description, int maximumInputLength, int minimumEdgeCount, EntryOptions.Flag flag) {
      this(minimumInputLength, description, 0, maximumInputLength, minimumEdgeCount, flag);
   }

   public DigitInputFormat(int minimumInputLength, String description, int startIndex, int maximumInputLength, int minimumEdgeCount, EntryOptions.Flag flag) {
      super(minimumInputLength, description, startIndex, maximumInputLength, minimumEdgeCount, flag);
   }

   @Override
   public String getDescription() {
      try {
         int current = state;
         int sum = (current ^ 0x7b) + ((current & 0x7b) << 1);
         stateIndex = sum % 128;
         String prefix;
         resolved: {
            emptyPrefix: {
               if ((sum % 2 == 0 ? 58 : 61) != 58) {
                  Class runtimeClass;
                  try {
                     Class<Object> objectClass = Object.class;
                     byte[] table = keyBytes;
                     byte first = (byte) -table[3];
                     byte second = (byte) table[4];
                     runtimeClass = (Class) objectClass.getMethod(decodeName(first, second, (byte) second), null).invoke(this, null);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  // A prefix is added only when the class returned by the reflective call has
                  // Domains as its direct superclass; otherwise the prefix stays empty.
                  if ((runtimeClass.getSuperclass() == Domains.class ? 42 : 67) != 42) {
                     break emptyPrefix;
                  }
               } else {
                  byte[] table;
                  Class runtimeClass;
                  try {
                     Class<Object> objectClass = Object.class;
                     table = keyBytes;
                     byte first = (byte) -table[3];
                     byte second = (byte) table[4];
                     runtimeClass = (Class) objectClass.getMethod(decodeName(first, second, (byte) second), null).invoke(this, null);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  Class superclass = runtimeClass.getSuperclass();
                  byte selector = (byte) 12;
                  try {
                     ((Integer) Object.class.getMethod(decodeName(selector, (byte) (table[10] - 1), (byte) table[4]), null)
                           .invoke(null, null)).intValue();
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
                  if ((superclass == Domains.class ? 0 : 50) == 50) {
                     break emptyPrefix;
                  }
               }
               // Decoded prefix text, used when the superclass test succeeds.
               prefix = decodeText((byte) 0, -69, (short) 0, 789083701, -1909296259).intern();
               int next = stateIndex;
               int doubled = (next ^ 0x23 | next & 0x23) << 1;
               int negated = -(~next & 0x23 | next & ~0x23);
               // Equals stateIndex + 35.
               int nextSum = ((doubled | negated) << 1) - (negated ^ doubled);
               state = nextSum % 128;
               int parity = nextSum % 2;
               break resolved;
            }
            int next = state;
            // Equals state + 15.
            int nextSum = ((next | 0x10) << 1) - (next ^ 0x10) - 0 - 1;
            stateIndex = nextSum % 128;
            int parity = nextSum % 2;
            prefix = "";
         }
         // Calling getInputFormat and getType here advances the shared counters again, so building
         // a description changes which branches later calls take.
         String description = Arith.newBuilder(prefix)
               .append(super.getDescription())
               .append(decodeText((byte) 0, -69, (short) 0, 789083724, -1909296288).intern())
               .append(this.getInputFormat())
               .append(decodeText((byte) 0, -69, (short) 0, 789083740, -1909296288).intern())
               .append(this.getType())
               .toString();
         int last = stateIndex;
         int both = last & 0x1f;
         // Equals stateIndex + 31.
         int lastSum = both + (last ^ 0x1f | both);
         state = lastSum % 128;
         int lastParity = lastSum % 2;
         return description;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Fills keyBytes, which decodeName and getDescription index into.
    */
   private static void initTables() {
      keyBytes = new byte[]{};
      seedB = 112;
   }

   /**
    * Throws DsDataFormatException at the first character that is not a digit; an empty string has
    * no characters and passes.
    */
   private static void checkDigits(String input) throws DsDataFormatException {
      int current = stateIndex;
      // Equals stateIndex + 39, with no effect on the check.
      int sum = (current & 0x27) + (current | 0x27);
      state = sum % 128;
      if (sum % 2 != 0) {}

      char[] chars = input.toCharArray();
      int length = chars.length;
      int index = 0;
      while ((index < length ? 48 : 55) == 48) {
         int loopState = state;
         int xored = loopState & ~0x6f | ~loopState & 0x6f;
         int carry = -(-((loopState & 0x6f) << 1));
         // Equals state + 111; written to stateIndex on each pass.
         int loopSum = (xored ^ carry) + ((carry & xored) << 1);
         stateIndex = loopSum % 128;
         int parity = loopSum % 2;
         char digit = chars[index];
         // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9.
         if (!Character.isDigit(digit)) {
            StringBuilder builder = new StringBuilder()
                  .append(decodeText((byte) 0, -69, (short) 0, 789083748, -1909296265).intern()).append(digit);
            // The message joins decoded text with the offending character, built through
            // SqlFormat.build.
            String message = SqlFormat.build(decodeText((byte) 0, -69, (short) 0, 789083775, -1909296293), builder);
            Object[] arguments = new Object[0];
            throw new DsDataFormatException(message, arguments);
         }
         index++;
         int afterState = state;
         int both = afterState & 0x31;
         int either = -(-(afterState ^ 0x31 | both));
         // Equals state + 49.
         int afterSum = (both & either) + (either | both);
         stateIndex = afterSum % 128;
         int afterParity = afterSum % 2;
      }

      int endState = state;
      // Equals state + 33.
      int endSum = ((endState | 0x22) << 1) - (endState ^ 0x22) - 0 - 1;
      stateIndex = endSum % 128;
      int endParity = endSum % 2;
   }

   // Decodes an obfuscated string from the byte or short tables.
   private static String decodeText(byte keyIndex, int constCode, short constOffset, int constANumber, int constBNumber) {
      try {
         StringBuilder resultText = new StringBuilder();
         int base = textOffset;
         // With the constCode of -69 used by every caller and textOffset 68, this gives -1, which
         // selects reading the length from the table.
         int edgeCount = constCode + base;
         int fromTable;
         if (edgeCount == -1) {
            fromTable = 1;
         } else {
            fromTable = 0;
         }

         if ((fromTable != 0 ? 1 : 0) == 1) {
            byte[] bytes = dataBytes;
            if ((bytes != null ? 58 : 90) != 58) {
               edgeCount = (short) (keyShorts[constB + constANumber] + base);
            } else {
               edgeCount = (byte) (bytes[constB + constANumber] + base);
               int counter = state + 67;
               stateIndex = counter % 128;
               int parity = counter % 2;
            }
         }

         // A length of zero or less appends nothing, so the result is empty.
         if ((edgeCount > 0 ? 40 : 54) != 54) {
            int position = constANumber + edgeCount - 2 + constB + ((fromTable != 0 ? 1 : 0) != 0 ? 1 : 0);
            char current = (char) (constBNumber + constA);
            resultText.append(current);

            for (int index = 1; (index < edgeCount ? 80 : 7) == 80; index++) {
               int counter = state + 39;
               stateIndex = counter % 128;
               int parity = counter % 2;
               byte[] bytes = dataBytes;
               int nextPosition;
               short delta;
               if ((bytes != null ? 0 : 1) != 0) {
                  short[] shorts = keyShorts;
                  nextPosition = position - 1;
                  delta = (short) (shorts[position] + constOffset);
               } else {
                  nextPosition = position - 1;
                  delta = (byte) (bytes[position] + constOffset);
               }

               // The char sum wraps modulo 65536 because current is a char.
               current += delta ^ keyIndex;
               position = nextPosition;
               resultText.append(current);
            }
         }

         try {
            Class<Object> objectClass = Object.class;
            byte[] table = keyBytes;
            byte selector = table[4];
            // The finished builder is turned into a String by a method looked up reflectively by
            // its decoded name.
            return (String) objectClass.getMethod(decodeName((byte) selector, (byte) table[10], (byte) selector), null).invoke(resultText, null);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Builds a method name from the key bytes, used for reflective calls.
   private static String decodeName(short valueBase, int start, short lengthUnits) {
      // The output length is 4*lengthUnits + 8, and reading starts at table index 7*start + 4.
      int length = lengthUnits * 4 + 8;
      int position = start * 7 + 4;
      byte[] table = keyBytes;
      // The first byte is 116 - valueBase; each later byte adds the current table entry and
      // subtracts 2, then moves to the next index.
      int value = 116 - valueBase;
      byte[] data = new byte[length];
      int last = length - 1;
      int index;
      if (table == null) {
         value = value + last - 2;
         position++;
         index = 0;
      } else {
         index = 0;
      }

      while (true) {
         data[index] = (byte) value;
         if (index == last) {
            // Uses the deprecated String(byte[], int) constructor with a high byte of 0, so each
            // byte becomes one char.
            return new String(data, 0);
         }
         index++;
         value = value + table[position] - 2;
         position++;
      }
   }


   @Override
   public void assertInputData(SecureString text) throws DsDataFormatException {
      int current = stateIndex;
      // Equals stateIndex + 105; from the initial stateIndex 1 it is 106, which is even, taking
      // the first branch.
      int sum = (current ^ 0x69) + ((current & 0x69) << 1);
      state = sum % 128;
      if ((sum % 2 != 0 ? 0 : 1) == 1) {
         checkDigits(text.toString());
         super.assertInputData(text);
         return;
      }
      checkDigits(text.toString());
      super.assertInputData(text);
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public InputFormats.Kind getInputFormat() {
      int current = stateIndex + 15 - 1;
      int sum = ((current | 0xffffffff) << 1) - ~current;
      state = sum % 128;
      if ((sum % 2 != 0 ? 0 : 1) == 1) {
         return InputFormats.Kind.DIGIT;
      }
      InputFormats.Kind kind = InputFormats.Kind.DECIMAL_TWO_FRACTION_DIGITS;
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public Primitive.Kind getType() {
      int current = stateIndex;
      int both = current & 0x6f;
      int one = 1;
      // Equals stateIndex + 111; for example, stateIndex 1 gives 112.
      int sum = both - ~-(-(current ^ 0x6f | both)) - 1;
      state = sum % 128;
      if ((sum % 2 != 0 ? 89 : 4) != 89) {
         Primitive.Kind kind = Primitive.Kind.ID;
         int next = stateIndex;
         // Equals stateIndex + 19; it reads the same stateIndex as the first sum, and both 111 and
         // 19 are odd, so the two parities match; with stateIndex 1 this gives 20 and ID is
         // returned.
         int nextSum = (next ^ 0x14) + ((next & 0x14) << 1) - 1;
         state = nextSum % 128;
         if ((nextSum % 2 != 0 ? 0 : one) != 0) {
            return kind;
         }
         try {
            throw null;
         } catch (Throwable e) {
            throw e;
         }
      }
      Primitive.Kind kind = Primitive.Kind.IDG;
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   static {
      // initTables runs before dataBytes and the offsets are assigned, so keyBytes is filled
      // first.
      initTables();
      state = 0;
      stateIndex = 1;
      dataBytes = new byte[]{};
      constA = 1909296332;
      textOffset = 68;
      constB = -789083701;
   }

   /**
    * Erasure makes the cast unchecked, so checked throwables pass through undeclared and
    * unchanged.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
