/*
 * Holds four keys and a MessageHandler, and uses them to wrap a document and later to check and
 * unpack a tagged reply. initialize Base64-encodes the document into encodedData and asks the
 * handler for a header, which it keeps as token. verify and deriveToken pass encodedData back to
 * the handler, so initialize must run first. verify rejects null fields or a foreign key, compares
 * the handler's formatted message with the supplied tag, then decodes the second split field into
 * rawBytes. Each public method other than the constructor advances the shared static counters
 * decIdx and lineNum, and in most of them the parity of the sum decides whether it returns or
 * throws.
 */
package util.cipher;

import android.util.Base64;

import util.math.BitOps;
import unnamed.SecureString;
import util.codec.EncodedText;
import util.errors.CodedException;
import util.codec.hex.HexCodec;
import util.codec.hex.Preconditions;

class TokenCipher {
  private static int tableMarker;
  private static byte[] tableBytes;
  // Counters mixed by the opaque branch predicates
  private static int decIdx;
  private static int lineNum;
  private static long decKey;
  private static char[] charTable;

  private String token;
  private SecureString encodedData;
  private int keyLength = 32;
  private int iterationCount = 10000;
  private int saltLength = 64;
  /**
   * Stays null until verify decodes a payload.
   */
  private byte[] rawBytes = null;

  private SecureString primaryKey;
  private SecureString secondaryKey;
  private SecureString integrityKey;
  private SecureString seedKey;
  private boolean initialized;
  private MessageHandler keyDeriver;
  private String decodedPayload;

  static {
    initTables();
    // Both counters start small, and every update keeps them below 128 with % 128.
    decIdx = 0;
    lineNum = 1;
    decKey = 3589566293514782886L;
    charTable = new char[]{};
  }

  public TokenCipher(SecureString primKey, SecureString secrKey, SecureString intKey, SecureString sdKey, MessageHandler handler) {
    this.primaryKey = primKey;
    this.secondaryKey = secrKey;
    this.integrityKey = intKey;
    this.seedKey = sdKey;
    this.initialized = false;
    this.keyDeriver = handler;
    this.decodedPayload = null;
  }

  public byte[] getRawBytes() {
    try {
      int start = decIdx;
      int step = start + 5;
      int counter = step % 128;
      lineNum = counter;
      done:
      {
        byte[] copy;
        try {
          // An even step throws NullPointerException, which the catch below handles like any other
          // failure before falling through to the tail.
          if (step % 2 == 0) {
            throw null;
          }
          byte[] bytes = rawBytes;
          if (bytes == null) {
            // (a & b) + (a | b) equals a + b, so skipped is start + 15; start 0 gives lineNum 15.
            int skipped = (start & 0x10) + (start | 0x10) - 1;
            lineNum = skipped % 128;
            break done;
          }
          counter += 53;
          int next = counter - 1;
          int adjusted = ~next + ((next & ~0) << 1);
          decIdx = adjusted % 128;
          // Cloning means a caller's edits never reach the stored array.
          copy = bytes.clone();
        } catch (Exception e) {
          Class<?> source = getClass();
          StringBuilder message = new StringBuilder().append(decryptString(42, '\u8eb9', 0).intern());
          String detail;
          try {
            byte zero = 0;
            // Calls a no-argument method named by decodeLiteral(0, 0, 0) on the caught exception
            // and appends its String result to the message.
            detail = (String) Exception.class.getMethod(decodeLiteral(zero, zero, zero), null).invoke(e, null);
          } catch (Throwable reflectionError) {
            // Unwraps the cause, as carried by an InvocationTargetException, so the invoked
            // method's own exception propagates.
            Throwable cause = reflectionError.getCause();
            if (cause != null) {
              throw cause;
            }
            throw reflectionError;
          }
          Preconditions.checkType(true, source, message.append(detail).toString());
          break done;
        }
        int current = decIdx;
        int sum = (current ^ 0x3e) + ((current & 0x3e) << 1);
        // sum | -1 is -1, so shifted is current + 61; decIdx 0 gives 61, which is odd, so the copy
        // is returned.
        int shifted = (sum & ~0) + (sum | 0xffffffff);
        lineNum = shifted % 128;
        if (shifted % 2 != 0) {
          return copy;
        }
        throw null;
      }
      // With decIdx 0, tail is 51, which is odd, so a missing payload yields null.
      int tail = decIdx + 52 - 1;
      lineNum = tail % 128;
      if (tail % 2 != 0) {
        return null;
      }
      throw null;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public int getKeyLength() {
    int current = lineNum;
    // Both sums reduce to addition: decIdx becomes lineNum + 61, then lineNum + 107, each mod 128,
    // and the returned length is unaffected.
    int sum = (current & 0x3d) + (current | 0x3d);
    decIdx = sum % 128;
    int value = keyLength;
    int both = current & 0x6b;
    int either = -(-(current ^ 0x6b | both));
    int next = ((both | either) << 1) - (either ^ both);
    decIdx = next % 128;
    return value;
  }

  public String getToken() {
    int current = decIdx;
    // sum is current + 39; decIdx 0 makes it odd, so the plain branch runs, while an even sum
    // throws ArithmeticException.
    int sum = (current ^ 0x27) + ((current & 0x27) << 1);
    lineNum = sum % 128;
    String value;
    if (sum % 2 == 0) {
      value = token;
      int fault = 43 / 0;
    } else {
      value = token;
    }
    // next works out to current + 1, so decIdx 0 gives 1 and the token is returned.
    int next = (current ^ 1) - ~((current & 1) << 1) - 1;
    lineNum = next % 128;
    if (next % 2 == 0) {
      int fault = 56 / 0;
      return value;
    }
    return value;
  }

  // Decodes an obfuscated string from the character table.
  private static String decryptString(int length, char seed, int start) {
    int step = decIdx + 105;
    lineNum = step % 128;
    char[] chars;
    int i;
    // An even step starts filling at index 1, which leaves chars[0] as the null character.
    if (step % 2 == 0) {
      chars = new char[length];
      i = 1;
    } else {
      chars = new char[length];
      i = 0;
    }
    while (i < length) {
      // Each output char is the table entry XORed with i * decKey and the seed, truncated to 16
      // bits.
      chars[i] = (char) (int) (charTable[start + i] ^ i * decKey ^ seed);
      i++;
      int next = lineNum + 97;
      decIdx = next % 128;
    }
    return new String(chars);
  }

  public void verify(String[] fields, SecureString encTag, SecureString checkKey) {
    try {
      int current = decIdx;
      // step is current + 67; decIdx 0 makes it odd so the checks run, while an even step reaches
      // throw null.
      int step = (current & ~0x43 | ~current & 0x43) + ((current & 0x43) << 1);
      lineNum = step % 128;
      if (step % 2 != 0) {
        if (fields == null) {
          Preconditions.checkType(true, getClass(), decryptString(42, '\u82fb', 42).intern());
          throw new CodedException(1, decryptString(71, '\u810f', 84).intern());
        }
        // Only the integrity key given to the constructor passes, compared with
        // SecureString.equals.
        if (!checkKey.equals(integrityKey)) {
          Preconditions.checkType(true, getClass(), decryptString(57, '\u4466', 155).intern());
          throw new CodedException(1, decryptString(30, '\ucd16', 212).intern());
        }
        // head[0] feeds the tag comparison and head[1] carries the Base64 payload, both derived
        // from encodedData set by initialize.
        String[] head = keyDeriver.splitFields(seedKey, primaryKey, encodedData, saltLength, integrityKey);
        if (!new EncodedText(keyDeriver.formatMessage(head[0], fields, integrityKey)).equals(encTag)) {
          Preconditions.checkType(true, getClass(), decryptString(50, '\0', 242).intern());
          throw new CodedException(1, decryptString(36, '\0', 292).intern());
        }
        String rawData = head[1];
        if (rawData != null) {
          int counter = lineNum;
          int mixed = BitOps.mix((counter | 0x68) << 1, counter ^ 0x68, 0, 1);
          decIdx = mixed % 128;
          // A null or empty payload skips decoding and reaches the failure report below.
          if (rawData.length() != 0) {
            // rawBytes and decodedPayload are set together; Base64 flag 0 is DEFAULT.
            decodedPayload = HexCodec.toHex(rawBytes = Base64.decode(head[1], 0));
            int after = decIdx;
            int both = after & 0x2b;
            int either = -(-(after | 0x2b));
            // Reduces to after + 43, so an odd result returns normally.
            int next = ((both | either) << 1) - (either ^ both);
            lineNum = next % 128;
            if (next % 2 != 0) {
              return;
            }
            throw null;
          }
        }
        Preconditions.checkType(true, getClass(), decryptString(74, '\0', 328).intern());
        throw new CodedException(1, decryptString(26, '\0', 402).intern());
      }
      throw null;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public String deriveToken(SecureString k1, SecureString v1, SecureString k2) {
    int current = decIdx;
    int sum = (current & 0x1c) + (current | 0x1c);
    // sum | -1 is -1, so step is current + 27; decIdx 0 gives 27 and the first branch, though both
    // branches make the same call.
    int step = ((sum | 0xffffffff) << 1) - ~sum;
    lineNum = step % 128;
    String signature;
    if (step % 2 != 0) {
      signature = keyDeriver.computeSignature(k1, v1, iterationCount, seedKey, primaryKey,
              encodedData, k2, integrityKey);
    } else {
      signature = keyDeriver.computeSignature(k1, v1, iterationCount, seedKey, primaryKey,
              encodedData, k2, integrityKey);
      int fault = 26 / 0;
    }
    int after = decIdx;
    int both = after & 0x6d;
    int high = (after ^ 0x6d | both) << 1;
    int low = -((after | 0x6d) & ~both);
    // next is after + 109; decIdx 0 makes it odd and the signature is returned.
    int next = (high & low) + (low | high);
    lineNum = next % 128;
    if (next % 2 != 0) {
      return signature;
    }
    throw null;
  }

  public void initialize(byte[] doc) {
    // Flag 2 is NO_WRAP, so the Base64 text contains no line breaks.
    EncodedText encoded = new EncodedText(Base64.encodeToString(doc, 2));
    encodedData = encoded;
    token = keyDeriver.buildHeader(seedKey, encoded, secondaryKey);
    initialized = true;
    int current = decIdx;
    // token and initialized are already set, so an even sum (decIdx + 117) throws after the state
    // has changed.
    int sum = (current & 0x75) + (current | 0x75);
    lineNum = sum % 128;
    if (sum % 2 == 0) {
      int fault = 36 / 0;
    }
  }

  private static void initTables() {
    // Runs first in the static block, so decodeLiteral finds its table assigned.
    tableBytes = new byte[]{};
    tableMarker = 81;
  }

  // Decodes an obfuscated literal from the byte table.
  private static String decodeLiteral(short sizeCode, byte seed, short offsetCode) {
    // All-zero arguments give index 3, size 10 and a first byte of seed * 4 + 103.
    int index = 3 - offsetCode * 3;
    byte[] table = tableBytes;
    int value = seed * 4 + 103;
    int size = 10 - sizeCode * 3;
    byte[] buf = new byte[size];
    int pos;
    if (table == null) {
      value = index + -value - 7;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      index++;
      int nextPos = pos + 1;
      buf[pos] = (byte) value;
      if (nextPos == size) {
        // The hibyte-0 String constructor turns each byte b into the char b & 0xff.
        return new String(buf, 0);
      }
      // Each later byte is the previous value minus the next table entry minus 7, with index
      // advancing one per byte.
      value = value + -table[index] - 7;
      pos = nextPos;
    }
  }

  public SecureString getMacKey() {
    int current = lineNum;
    int diff = current ^ 0x55;
    // ~-diff is diff - 1, so step is current + 85; the key is returned only when that is even,
    // e.g. lineNum 1 gives 86.
    int step = ((current & 0x55 | diff) << 1) - ~-diff - 1;
    int counter = step % 128;
    decIdx = counter;
    if (step % 2 == 0) {
      SecureString result = integrityKey;
      int both = counter & 0x2d;
      int either = -(-(counter ^ 0x2d | both));
      int next = (both & either) + (either | both);
      lineNum = next % 128;
      return result;
    }
    throw null;
  }

  public int getIterationCount() {
    int current = lineNum;
    int diff = current ^ 0x5f;
    // step is current + 95 and next is current + 21, so only the second write to decIdx survives.
    int step = ((current & 0x5f | diff) << 1) - diff;
    decIdx = step % 128;
    int result = iterationCount;
    int flipped = current & ~0x15 | ~current & 0x15;
    int carry = (current & 0x15) << 1;
    int next = ((flipped | carry) << 1) - (carry ^ flipped);
    decIdx = next % 128;
    return result;
  }

  public boolean isInitialized() {
    int current = lineNum;
    int high = (current ^ 0x1f | current & 0x1f) << 1;
    int low = -(~current & 0x1f | current & ~0x1f);
    // step is current + 31; lineNum 1 gives 32, which is even, so the flag is returned.
    int step = (high ^ low) + ((low & high) << 1);
    int counter = step % 128;
    decIdx = counter;
    if (step % 2 == 0) {
      boolean value = initialized;
      int next = (counter & 0x3d) - ~(counter | 0x3d) - 1;
      lineNum = next % 128;
      return value;
    }
    throw null;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so checked throwables pass unchecked; the RuntimeException return
    // type only lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }

}
