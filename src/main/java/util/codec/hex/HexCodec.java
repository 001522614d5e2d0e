/*
 * Converts between byte arrays and hex text with two characters per byte, and rejects bad input
 * with a CodedException carrying code 2. The digit characters and error messages come from
 * decrypt, which is called again for every digit and every failed check. rethrow lets
 * requireNonEmpty and fromHex pass thrown errors up without declaring them.
 */
package util.codec.hex;

import java.util.Locale;

import unnamed.SecureString;

import util.crypto.xtea.CharCipher3;
import util.errors.CodedException;
import util.codec.EncodedText;

public class HexCodec {
    
  /**
   * Key passed to CharCipher3.decode and also multiplied by position in decrypt's per-character
   * mask.
   */
  private static long k0 = 8900659716252903317L;
  
  // Decodes an obfuscated string; the first four decoded characters seed the XOR.
  private static String decrypt(String value) {
    char[] arrayOfChar = value != null ? value.toCharArray() : null;
    char[] arrayOfChar1 = CharCipher3.decode(k0, arrayOfChar);
    for (int j = 4; j < arrayOfChar1.length; j++) {
      // The long product wraps on overflow, and the casts to int and char keep only its low 16
      // bits.
      arrayOfChar1[j] = (char)(int)(arrayOfChar1[j] ^ arrayOfChar1[j % 4] ^ (j - 4) * k0);
    } 
    // Drops the four seed characters from the result.
    return new String(arrayOfChar1, 4, arrayOfChar1.length - 4);
  }
  
  // Returns true when the entry is null or has no text.
  public static boolean hasContent(SecureString entry) {
    return entry == null || entry.stringLength() <= 0;
  }
  
  // Returns true when the string is null or empty.
  public static boolean isNotEmpty(String value) {
    return value == null || value.length() == 0;
  }
  
  public static void requireNonEmpty(String value) {
    try {
      if (value != null && value.length() != 0) {
        return;
      }
      // Reached only on null or empty input.
      throw new CodedException(2, decrypt("").intern());
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  public static SecureString wrapHex(byte[] arrayOfByte) {
    if (arrayOfByte == null) {
      return null;
    }
    StringBuilder stringBuilder = new StringBuilder(arrayOfByte.length * 2);
    int length = arrayOfByte.length;
    for (int i = 0; i < length; i++) {
      byte b = arrayOfByte[i];
      // The mask b & 0xf0 clears the sign bits, so both indexes stay in 0..15; for byte 0x9C they
      // are 9 and 12.
      stringBuilder.append(decrypt("")
              .intern().charAt((b & 0xf0) >> 4));
      stringBuilder.append(decrypt("")
              .intern().charAt(b & 0xf));
    }
    return new EncodedText(stringBuilder.toString());
  }
  
  public static byte[] fromHex(String hex) {
    try {
      requireNonEmpty(hex);
      int k = hex.length();
      if (k % 2 != 0)
        throw new CodedException(2, decrypt("").intern()); 
      // Upper-casing with a fixed locale lets lowercase a-f pass the letter check.
      String str = hex.toUpperCase(Locale.US);
      byte[] arrayOfByte = new byte[k / 2];
      for (int i = 0; i < k; i += 2) {
        // Both characters of the pair must be hex digits.
        for (int j = i; j <= i + 1; j++) {
          char ch = str.charAt(j);
          boolean isLetter = ch >= 'A' && ch <= 'F';
          if (!isLetter && !(ch >= '0' && ch <= '9')) {
            throw new CodedException(2, decrypt("").intern());
          }
        }
        int high = Character.digit(str.charAt(i), 16) << 4;
        int low = Character.digit(str.charAt(i + 1), 16);
        // For "FF", high is 240 and low is 15, so the sum 255 narrows to byte -1.
        arrayOfByte[i / 2] = (byte) (high + low);
      }
      return arrayOfByte;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  } 
  
  public static String toHex(byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
    int length = bytes.length;
    for (int i = 0; i < length; i++) {
      byte b = bytes[i];
      // Same nibble lookup as wrapHex, but returns a plain String.
      stringBuilder.append(decrypt("")
              .intern().charAt((b & 0xf0) >> 4));
      stringBuilder.append(decrypt("")
              .intern().charAt(b & 0xf));
    }
    return stringBuilder.toString();
  } 
  
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast throws the original throwable unchanged, and the return type only lets
    // callers write throw rethrow(...).
    throw (T) thrown;
  } 
}
