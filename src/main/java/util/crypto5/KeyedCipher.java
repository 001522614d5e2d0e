/*
 * Implements the BaseKeyStore operations with the data left untouched. When they return,
 * doEncrypt, doSign, doDecrypt and doWrap hand back the array they were given. verify compares two
 * arrays by content, getBlockSize reports Integer.MAX_VALUE and getAlgorithm returns a constant
 * name. Each overridden method advances the shared static counters cursor and sequence by adding a
 * constant modulo 128, and the parity of the new value picks a branch. decodeString and
 * unpackString rebuild text at run time from a char shift and the key table. rethrow lets checked
 * throwables leave methods that declare none.
 */
package util.crypto5;

import unnamed.ArrayCopier;
import unnamed.IndexMath;
import util.secure.core.CipherSession;
import util.secure.core.SecureException;

public class KeyedCipher extends BaseKeyStore {
   // Amount subtracted from every char by decodeString.
   private static int shift;
   /**
    * Set by initKeyTable during class loading. unpackString reads it from an index derived from
    * its start argument.
    */
   private static byte[] key = null;
   private static int keyBase;
   // Counters whose parity picks the branches below.
   private static int cursor;
   /**
    * Paired with cursor: most methods read one counter, add a constant and store the sum modulo
    * 128 in the other, so both stay in 0..127.
    */
   private static int sequence;
   private static final byte[] empty;
   /**
    * Built once from the empty byte array during class loading and returned unchanged by
    * getAlgorithm.
    */
   private static final String name;

   static {
      // initKeyTable runs first and initShift follows, so key and shift are set before any method
      // of the class can read them.
      initKeyTable();
      cursor = 0;
      sequence = 1;
      initShift();
      empty = new byte[]{};
      name = new String(empty);
      int state = cursor;
      // Equals cursor + 87, because ((a | b) << 1) - (a ^ b) is a + b. With cursor 0 this gives
      // 87, which is odd, so the test picks 86 and the block below is skipped.
      int next = ((state | 87) << 1) - (state ^ 87);
      sequence = next % 128;
      if ((next % 2 == 0 ? 59 : 86) == 59) {
         try {
            int trap = 71 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   // Shifts each char, optionally rotates it and optionally reverses the result.
   private static String decodeString(int offset, boolean reverse, int rotation, String source, int length) {
      try {
         Object chars;
         // Only a non-null source advances cursor, to sequence + 89. The odd case then runs a
         // reflective call built from the key table.
         if (source != null) {
            int next = sequence + 89;
            cursor = next % 128;
            if (next % 2 != 0) {
               chars = source.toCharArray();
               try {
                  Class<Object> type = Object.class;
                  byte first = key[0];
                  byte firstByte = (byte) first;
                  ((Integer) type.getMethod(unpackString(firstByte, (byte) (firstByte - 1), (byte) first), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
               } catch (Throwable e) {
                  try {
                     // A reflective invoke wraps whatever the target throws in
                     // InvocationTargetException, so the cause is passed on when present,
                     // otherwise the exception itself.
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  } catch (Throwable e1) {
                     throw e1;
                  }
               }
            } else {
               chars = source.toCharArray();
            }
         } else {
            chars = source;
         }
         char[] input = (char[]) chars;
         // length must not exceed the source's length, because input is indexed up to length - 1
         // with no check against its size.
         char[] output = new char[length];
         for (int position = 0; position < length; position++) {
            // Each char becomes input + offset - shift, truncated to 16 bits. For example, 97 with
            // offset 151 and shift 57 gives 191.
            output[position] = (char)(input[position] + offset);
            output[position] = (char)(output[position] - shift);
         }
         if (rotation > 0) {
            char[] rotated = new char[length];
            ArrayCopier.copyRotated(output, 0, rotated, 0, length, length, rotation, rotated, 0, output, rotation, rotated, rotation, output, 0);
         }
         char[] result;
         if (!reverse) {
            result = output;
         } else {
            result = new char[length];
            for (int position = 0; position < length; position++) {
               // Each pass sets sequence to cursor + 29 and hands that value, with length and
               // position, to IndexMath.mirror to choose the source index.
               int next = cursor + 29;
               sequence = next % 128;
               result[position] = output[IndexMath.mirror(next, 2, length, position, 1)];
            }
         }
         return new String(result);
      } catch (Throwable undeclared) {
         // Any throwable, checked or not, leaves through rethrow, so the method declares none.
         throw rethrow(undeclared);
      }
   }

   @Override
   public boolean verify(final byte[] first, byte[] second) {
      // Only a counter step happens here. The result is Arrays.equals: true when both are null, or
      // when they have equal length and the same byte at every index.
      int state = sequence;
      int next = ((state | 25) << 1) - (state ^ 25);
      cursor = next % 128;
      return java.util.Arrays.equals(first, second);
   }

   @Override
   public void setListener(final CipherSession cipher) {
      try {
         int next = cursor + 43;
         sequence = next % 128;
         int parity = next % 2;
         // A store that already reports done is refused with a SecureException carrying a decoded,
         // interned message. Otherwise the inherited initialized flag is set.
         if (this.isDone()) {
            String message = decodeString(151, false, 52, "", 70);
            throw new SecureException(message.intern());
         }
         this.initialized = true;
         int after = cursor + 120 - 1;
         sequence = after % 128;
         if (after % 2 == 0) {
            try {
               int trap = 39 / 0;
               return;
            } catch (Throwable e) {
               throw e;
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public final byte[] doEncrypt(final byte[] doubleBuffer) {
      int state = sequence;
      // (a & b) + (a | b) equals a + b, so cursor becomes sequence + 81 and sequence becomes
      // cursor + 45, both modulo 128. For sequence 10 that is 91, then 8.
      int next = (state & 81) + (state | 81);
      int mixed = next % 128;
      cursor = mixed;
      int parity = next % 2;
      int after = (mixed & 45) + (mixed | 45);
      sequence = after % 128;
      if (after % 2 == 0) {
         try {
            int trap = 8 / 0;
            return doubleBuffer;
         } catch (Throwable e) {
            throw e;
         }
      }
      // The same array reference comes back, not a copy.
      return doubleBuffer;
   }

   @Override
   public final byte[] doSign(final byte[] doubleBuffer) {
      int state = sequence;
      int next = state + 18 - 1;
      cursor = next % 128;
      int parity = next % 2;
      // Worked out from the same old sequence as the step above, so this value replaces the
      // sequence + 17 result just stored in cursor.
      int after = ((state | 23) << 1) - (state ^ 23);
      cursor = after % 128;
      // Only an even sum returns the input. For sequence 1, 1 + 23 = 24 takes this path.
      if (after % 2 == 0) {
         return doubleBuffer;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Passes value straight to the BaseKeyStore constructor.
    */
   public KeyedCipher(String value) {
      super(value);
   }

   public static void initShift() {
      shift = 57;
   }

   // Builds a method name from the key table.
   private static String unpackString(int count, byte start, int seed) {
      // count must be below 4. A count of 4 gives an empty array whose first write fails, and
      // larger counts give a negative size.
      int length = 8 - count * 2;
      // The first byte is 2 * seed + 104. Each later byte is the previous value minus the next
      // key-table entry plus 3.
      int value = seed * 2 + 104;
      byte[] table = key;
      // Table reads start at start + 6, because position is increased before each lookup.
      int position = start + 5;
      byte[] bytes = new byte[length];
      int last = length - 1;
      int index;
      if (table == null) {
         // With no table, the first value is replaced by start + 5 - (length - 1) + 3.
         value = position + -last + 3;
         index = 0;
      } else {
         index = 0;
      }
      while (true) {
         bytes[index] = (byte) value;
         int nextIndex = index + 1;
         if (index == last) {
            // The hibyte constructor sets the high byte of every char to zero, so each char is its
            // byte read as unsigned 0..255.
            return new String(bytes, 0);
         }
         position++;
         value = value + -table[position] + 3;
         index = nextIndex;
      }
   }

   private static void initKeyTable() {
      key = new byte[]{};
      keyBase = 252;
   }

   @Override
   public final void release3() {
      int state = cursor;
      // Only moves sequence to cursor + 73 modulo 128. No other state changes.
      int next = (state & 73) + (state | 73);
      sequence = next % 128;
      int parity = next % 2;
   }

   @Override
   public final byte[] doDecrypt(final byte[] doubleBuffer) {
      try {
         int state = sequence;
         // (a ^ b) + ((a & b) << 1) is a + b, so cursor becomes sequence + 57 modulo 128. An odd
         // result runs the reflective call first.
         int next = (state ^ 57) + ((state & 57) << 1);
         cursor = next % 128;
         if (next % 2 != 0) {
            try {
               Class<Object> type = Object.class;
               byte first = key[0];
               byte firstByte = (byte) first;
               ((Integer) type.getMethod(unpackString(firstByte, (byte) (firstByte - 1), (byte) first), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
            } catch (Throwable e) {
               try {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               } catch (Throwable e1) {
                  throw e1;
               }
            }
         }
         // The input is returned when cursor + 93 is odd. For example, cursor 0 gives 93, so the
         // array comes back.
         int after = cursor + 94 - 1;
         sequence = after % 128;
         if (after % 2 != 0) {
            return doubleBuffer;
         }
         try {
            throw null;
         } catch (Throwable e) {
            throw e;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public final String getAlgorithm() {
      int state = cursor;
      int next = state + 102 - 1;
      sequence = next % 128;
      int parity = next % 2;
      String result = name;
      // Both steps start from the old cursor, so sequence ends at cursor + 71 and the cursor + 101
      // value is overwritten.
      int after = (state & 71) + (state | 71);
      sequence = after % 128;
      int afterParity = after % 2;
      return result;
   }

   /**
    * newProvider is never read or stored. The method only moves cursor to sequence + 53 and, when
    * that is odd, runs the reflective call.
    */
   @Override
   public final void setProvider(final String newProvider) {
      try {
         int state = sequence;
         int next = ((state | 53) << 1) - (state ^ 53);
         cursor = next % 128;
         if (next % 2 == 0) {
            return;
         }
         try {
            Class<Object> type = Object.class;
            byte first = key[0];
            byte firstByte = (byte) first;
            ((Integer) type.getMethod(unpackString(firstByte, (byte) (firstByte - 1), (byte) first), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
            return;
         } catch (Throwable e) {
            try {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            } catch (Throwable e1) {
               throw e1;
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public final byte[] doWrap(final byte[] doubleBuffer) {
      try {
         // cursor + 77 modulo 128 goes into sequence. An even value runs the reflective call
         // before the input array is returned.
         int next = cursor + 78 - 1;
         sequence = next % 128;
         if (next % 2 == 0) {
            try {
               Class<Object> type = Object.class;
               byte first = key[0];
               byte firstByte = (byte) first;
               ((Integer) type.getMethod(unpackString(firstByte, (byte) (firstByte - 1), (byte) first), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
            } catch (Throwable e) {
               try {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               } catch (Throwable e1) {
                  throw e1;
               }
            }
         }
         return doubleBuffer;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public final int getBlockSize() {
      try {
         int state = cursor;
         int next = ((state | 59) << 1) - (state ^ 59);
         sequence = next % 128;
         if (next % 2 == 0) {
            try {
               Class<Object> type = Object.class;
               byte first = key[0];
               byte firstByte = (byte) first;
               ((Integer) type.getMethod(unpackString(firstByte, (byte) (firstByte - 1), (byte) first), (Class<?>[]) null).invoke(null, (Object[]) null)).intValue();
            } catch (Throwable e) {
               try {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               } catch (Throwable e1) {
                  throw e1;
               }
            }
         }
         int after = sequence + 2 - 1;
         cursor = after % 128;
         int parity = after % 2;
         // Fixed, independent of the key and the counters.
         return Integer.MAX_VALUE;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure drops the cast to T, so a checked throwable passes unchecked. The RuntimeException
      // return type lets callers write throw rethrow(e), so the compiler sees the call site as
      // ending the method.
      throw (T) thrown;
   }
}
