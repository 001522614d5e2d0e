/*
 * Converts hex text to bytes and bytes back to a SecureString, and checks that a string splits
 * into at most two integer parts. Error messages come from decodeString, which unmixes text using
 * xorKey. Both public parsers pass every throwable through sneakyThrow, so checked exceptions
 * leave them undeclared.
 */
package util.cipher;

import java.util.Vector;

import util.math.Arith;
import unnamed.SecureString;
import unnamed.SqlFormat;

import util.codec.hex.HexCodec;
import util.crypto.xtea.CharCipher3;
import util.errors.CodedException;

class HexParser {
  /**
   * Byte table read by decodeName, starting at index start * 2 + 4.
   */
  private static byte[] nameData;
  private static long xorKey;

  static {
    init();
    // Runs after init, before any decoding can happen.
    xorKey = 3219996773854060752L;
  }

  /**
   * Null gives null. An empty string passes isHex because its loop never runs.
   */
  public static byte[] hexToBytes(final String hex) {
    try {
      if (hex == null) {
        return null;
      }
      if (!isHex(hex)) {
        throw new CodedException(2, decodeString("").intern());
      }
      return HexCodec.fromHex(hex);
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  private static boolean isHex(final String string) {
    char[] chars = string.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      // Character.digit also accepts non-ASCII digits and letters that it maps to values 0–15.
      if (Character.digit(chars[i], 16) == -1) {
        return false;
      }
    }
    return true;
  }

  private static String[] split(final String string) {
    // The text scanned is what SqlFormat.appendAndBuild returns, not the raw input.
    String newString = SqlFormat.appendAndBuild(decodeString(""), Arith.builderOf(string));
    final Vector<String> vector = new Vector<>();
    try {
      final int length = newString.length();
      int start = 0;
      // stops at the first empty part or when no separator follows
      while (start < length) {
        int indexOf = newString.indexOf(decodeString("").intern(), start);
        // A value of -1 (no separator) or start (a separator right at start, so an empty part)
        // ends the scan. With separator S, "aSb" gives only "a", because "b" has no separator
        // after it.
        if (indexOf <= start) {
          break;
        }
        vector.addElement(newString.substring(start, indexOf));
        // Steps over exactly one character past the separator.
        start = indexOf + 1;
      }
    } catch (Exception e) {
      // keeps the parts collected so far
    }
    final String[] strArr = new String[vector.size()];
    vector.copyInto(strArr);
    return strArr;
  }

  public static SecureString fromBytes(final byte[] data) {
    if (data == null) {
      return null;
    }
    return HexCodec.wrapHex(data);
  }

  /**
   * After the CharCipher3 transform, each char from index 4 on is XORed with one of the first four
   * chars and (k - 4) * xorKey, cut to its low 16 bits. For k = 4 that product is 0. The first
   * four chars are then dropped.
   */
  private static String decodeString(String initString) {
    char[] init2 = initString != null ? initString.toCharArray() : null;
    init2 = CharCipher3.transform(xorKey, init2);
    for (int k = 4; k < init2.length; k++) {
      init2[k] = (char) (init2[k] ^ init2[k % 4] ^ (k - 4) * xorKey);
    }
    return new String(init2, 4, init2.length - 4);
  }

  /**
   * Returns true or throws; it never returns false.
   */
  public static boolean isIntegerList(final String string) {
    try {
      HexCodec.requireNonEmpty(string);
      final String[] split = split(string);
      if (split.length > 2) {
        throw new CodedException(2, decodeString("").intern());
      }
      for (int i = 0; i < split.length; i++) {
        try {
          Integer.parseInt(split[i]);
        } catch (final NumberFormatException e) {
          StringBuilder builder = new StringBuilder()
              .append(decodeString("").intern());
          String message;
          try {
            byte zero = 0;
            // the accessor name is kept encoded and called reflectively
            message = (String) NumberFormatException.class
                .getMethod(decodeName(zero, zero, zero), (Class<?>[]) null)
                .invoke(e, (Object[]) null);
          } catch (Throwable t) {
            // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause
            // surfaces the original error.
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          throw new CodedException(2, builder.append(message).toString());
        }
      }
      return true;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Each output byte is the previous one minus data[index] minus 7. With all-zero arguments:
   * length 10, first byte 103, reading data[4] to data[12].
   */
  private static String decodeName(short offset, int start, short seed) {
    int index = start * 2 + 4;
    byte[] data = nameData;
    int value = 103 - seed * 2;
    int length = 10 - offset * 4;
    byte[] out = new byte[length];
    int pos = -1;
    int last = length - 1;
    if (data == null) {
      value = index++ + -value - 7;
    }
    while (true) {
      pos++;
      out[pos] = (byte) value;
      if (pos == last) {
        return new String(out, 0);
      }
      byte b = data[index];
      index++;
      value = value + -b - 7;
    }
  }

  private static void init() {
    nameData = new byte[]{};
  }

  /**
   * The cast to T is erased, so any Throwable escapes unchecked.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
