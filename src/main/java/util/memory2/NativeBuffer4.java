/*
 * Manages a set of JNA native memory blocks whose addresses are chained together and handed to a
 * native call. reset builds the primary group: a buffer, a block holding a pointer into it at
 * offsetA, and a block holding that pointer block's address mixed through wrapLong. allocate and
 * writeString build the write group the same way at offsetB, with the address XOR-masked. readInt
 * builds a third group at offsetC, passes the three address blocks to NativeBridge and reads back
 * the int left in the head block. The static counters stateA and stateB are shared by every
 * instance and rewritten mod 128 in most methods.
 */
package util.memory2;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.nio.charset.Charset;

import util.math.Arith;
import unnamed.BitUtil;
import util.crypto.xtea.CharCipher2;

public class NativeBuffer4 {
  /**
   * Cipher keys read by decode; initKeys sets them.
   */
  private static char keyC;
  private static char keyD;
  /**
   * Shared counters, kept in 0..127 by the mod 128 updates and tested for parity to choose
   * branches.
   */
  private static int stateA = 1;
  private static char keyB;
  private static char keyA;
  public static String text;
  private static int sizeBias;
  private static int offsetA;
  private static int headerSize;
  private static int offsetB;
  private static int fieldSize;
  private static int offsetC;
  private static int stateB;

  /**
   * Reset group: primary is the buffer, secondary holds primary's address plus offsetA, and
   * decoded holds secondary's address passed through wrapLong.
   */
  private Block primary = null;
  private Block secondary = null;
  private Block decoded = null;
  private int writeOffset = 0;
  /**
   * Write group built by allocate: writeBuffer holds the string, pointerBlock holds the address
   * writeBuffer + offsetB, and tailBlock holds pointerBlock's address XORed by wrapLongXor.
   */
  private Block writeBuffer = null;
  private Block pointerBlock = null;
  private Block tailBlock = null;
  /**
   * Read group built by readInt: headBlock receives the result, tempBlock holds headBlock +
   * offsetC, and tailCopy holds tempBlock's address XORed by wrapLongMask.
   */
  private Block headBlock = null;
  private Block tempBlock = null;
  private Block tailCopy = null;

  static {
    // initKeys must run before decode, since decode reads the four key chars.
    initKeys();
    text = new String(decode("").intern());
    // Each padding exceeds the offset used into the same block. primary gets sizeBias 135 on top
    // of a pointer and is addressed at offsetA 96. writeBuffer gets headerSize 127 on top of the
    // string and is written at offsetB 90. headBlock gets fieldSize 105 on top of an int and is
    // read at offsetC 88.
    sizeBias = 135;
    offsetA = 96;
    headerSize = 127;
    offsetB = 90;
    fieldSize = 105;
    offsetC = 88;
    stateB = (stateA + 0x3d) % 128;
  }

  public NativeBuffer4() {
  }

  /**
   * Stores a transformed copy of value in a new long-sized block. The value is split into bytes,
   * each byte is XORed with the low byte of a rolling key, and the bytes are then joined back
   * together, little-endian.
   */
  private Block wrapLong(long value) {
    Block block = new Block(Native.getNativeSize(long.class) * 1);
    byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
    stateA = (stateB + 0x49) % 128;

    // split the value into little-endian bytes
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
      stateA = (stateB + 1) % 128;
      int shift = i * 8;
      // Isolates byte i. For i = 1 the shift is 8, so the mask is 0xFF00 and value 0x1234 gives
      // 0x12.
      bytes[i] = (byte) (int) ((255L << shift & value) >> shift);
      stateB = (stateA + 15) % 128;
    }
    stateA = (stateB + 0x6f) % 128;

    // xor every byte with a rolling key
    int key = 1092298913;
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
      stateA = (stateB + 0x73) % 128;
      byte original = bytes[i];
      int inverted = ~(original & 0xff);
      byte keyByte = (byte) (key & 0xff);
      bytes[i] = (byte) (original ^ keyByte);
      int left = key << BitUtil.bitShift(int.class, 8, i);
      int right = key >>> (Native.getNativeSize(int.class) * 8 - BitUtil.bitShift(int.class, 8, i) - 1);
      // The next key is the two shifted halves ORed together, times the complement of the unmasked
      // byte. Since ~(b & 0xff) equals -(b & 0xff) - 1, byte 0x02 multiplies by -3. Overflow wraps
      // in int arithmetic.
      key = (left | right) * inverted;
      stateB = (stateA + 0x57) % 128;
    }
    stateA = (stateB + 0x69) % 128;

    long longValue = 0L;
    int i = 0;
    while (true) {
      if (i >= Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
        block.setLong(0L, longValue);
        stateB = (stateA + 35) % 128;
        return block;
      }
      int next = stateA + 0xd;
      stateB = next % 128;
      // stateA does not change inside this loop, so every pass takes the same branch. The even
      // branch ORs byte i back in at bit 8*i.
      if (next % 2 == 0) {
        longValue |= (long) (bytes[i] & 0xff) << i * 8;
        i++;
        continue;
      }
      longValue ^= (long) (bytes[i] & 0x1c88) >>> (i >>> 56);
      i += 31;
    }
  }

  /**
   * Rebuilds the reset group, disposing any old block before making its replacement. getPointer
   * calls this when primary is null.
   */
  public void reset() {
    int seed = stateA;
    int next = seed + 0xf;
    stateB = next % 128;
    if (next % 2 == 0) {
      Block oldPrimary = primary;
      if (oldPrimary != null) {
        stateB = (seed + 21) % 128;
        try {
          oldPrimary.dispose();
        } finally {
          // Clearing the field in finally means a failing dispose cannot leave a stale block that
          // a later call would dispose again.
          primary = null;
        }
        stateA = (stateB + 0x13) % 128;
      }
      primary = new Block(Native.POINTER_SIZE * 1 + sizeBias);

      Block oldSecondary = secondary;
      if (oldSecondary != null) {
        stateB = (stateA + 0x4d) % 128;
        try {
          oldSecondary.dispose();
        } finally {
          secondary = null;
        }
        stateA = (stateB + 3) % 128;
      }
      long size = Native.getNativeSize(long.class) * 1;
      Block pointer = secondary = new Block(size);
      // secondary stores the raw address of primary plus offsetA, which is a pointer into
      // primary's padding.
      long address = Pointer.nativeValue(primary) + offsetA;
      pointer.setPointer(0L, new Pointer(address));

      Block oldDecoded = decoded;
      if (oldDecoded != null) {
        int check = stateB + 77;
        stateA = check % 128;
        try {
          oldDecoded.dispose();
        } finally {
          decoded = null;
        }
        if (check % 2 == 0) {
          int failure = 5 / 0;
        }
        stateA = (stateB + 85) % 128;
      }
      // decoded is built last because it wraps secondary's address, which exists only once
      // secondary has been allocated.
      decoded = wrapLong(Pointer.nativeValue(secondary));
      stateB = (stateA + 0x19) % 128;
      return;
    }
    throw null;
  }

  /**
   * Needs reset (for decoded) and allocate (for tailBlock) to have run first. Otherwise it throws
   * an IOException through sneakyThrow, without a throws clause.
   */
  public int readInt() {
    int next = stateB + 0x69;
    int seed = next % 128;
    stateA = seed;
    if (decoded != null) {
      int second = seed + 0x41;
      int state = second % 128;
      stateB = state;
      if (tailBlock != null) {
        stateA = (state + 0x67) % 128;
        int check = state + 0x3f;
        stateA = check % 128;
        if (check % 2 != 0) {
          Block oldHead = headBlock;
          if (oldHead != null) {
            try {
              oldHead.dispose();
            } finally {
              headBlock = null;
            }
            stateA = (stateB + 101) % 128;
          }
          headBlock = new Block(Native.getNativeSize(int.class) * 1 + fieldSize);

          Block oldTemp = tempBlock;
          if (oldTemp != null) {
            int step = stateB + 73;
            stateA = step % 128;
            try {
              oldTemp.dispose();
            } finally {
              tempBlock = null;
            }
            if (step % 2 == 0) {
              int failure = 49 / 0;
            }
          }
          Block temp = tempBlock = new Block(Native.getNativeSize(long.class) * 1);
          // tempBlock points offsetC bytes into headBlock, the same offset the result is read from
          // below.
          long address = Pointer.nativeValue(headBlock) + offsetC;
          temp.setPointer(0L, new Pointer(address));

          Block oldCopy = tailCopy;
          if (oldCopy != null) {
            stateA = (stateB + 0xd) % 128;
            try {
              oldCopy.dispose();
            } finally {
              tailCopy = null;
            }
            stateA = (stateB + 0x1d) % 128;
          }
          Block copy = tailCopy = wrapLongMask(Pointer.nativeValue(tempBlock));
          // Passes the masked read address, the reset address block and the write address block.
          // The int is then read from headBlock at offsetC.
          NativeBridge.INSTANCE._KtGpiBpRci4fZtkfPrcrAGsRsyKa3D5GWPpFGh41bM39oG8BvuiVh6(copy, decoded, tailBlock);
          int result = headBlock.getInt(offsetC);
          stateA = (stateB + 0x3f) % 128;
          return result;
        }
        throw null;
      }
    }
    throw sneakyThrow(new IOException(decode("").intern()));
  }

  /**
   * Frees the write group in the order writeBuffer, pointerBlock, tailBlock, nulling each field
   * even if dispose fails.
   */
  public void release() {
    int next = stateB + 0x4d;
    stateA = next % 128;
    try {
      if (writeBuffer != null) writeBuffer.dispose();
    } finally {
      writeBuffer = null;
    }
    if (next % 2 == 0) {
      throw null;
    }
    stateB = (stateA + 0x6d) % 128;
    try {
      if (pointerBlock != null) pointerBlock.dispose();
    } finally {
      pointerBlock = null;
    }
    int mid = (stateB + 5) % 128;
    stateA = mid;
    stateB = (mid + 0x4d) % 128;
    try {
      if (tailBlock != null) tailBlock.dispose();
    } finally {
      tailBlock = null;
    }
    int seed = stateA;
    stateB = (seed + 5) % 128;
    int last = seed + 0xb;
    stateB = last % 128;
    if (last % 2 != 0) {
      int failure = 85 / 0;
      return;
    }
  }

  /**
   * Frees the reset group in the order primary, secondary, decoded. Once primary is null, a later
   * getPointer rebuilds the group through reset.
   */
  public void releaseMain() {
    int next = stateA + 3;
    stateB = next % 128;
    try {
      if (primary != null) primary.dispose();
    } finally {
      primary = null;
    }
    if (next % 2 != 0) {
      throw null;
    }
    int seed = stateA;
    stateB = (seed + 0x19) % 128;
    int second = seed + 0x39;
    stateB = second % 128;
    try {
      if (secondary != null) secondary.dispose();
    } finally {
      secondary = null;
    }
    if (second % 2 != 0) {
      int failure = 38 / 0;
    }
    int third = stateB + 0x27;
    stateA = third % 128;
    try {
      if (decoded != null) decoded.dispose();
    } finally {
      decoded = null;
    }
    if (third % 2 == 0) {
      throw null;
    }
    int last = stateA;
    int mixed = last + 0x3b;
    stateB = mixed % 128;
    int combined = Arith.combine(mixed, 2, last, 90, 1);
    stateB = combined % 128;
  }

  /**
   * Calls reset first when primary is null, then reads the pointer-sized value stored in primary
   * at offsetA.
   */
  public Pointer getPointer() {
    int next = stateA + 0x29;
    stateB = next % 128;
    if (next % 2 == 0) {
      if (primary == null) {
        reset();
        stateA = (stateB + 0x5f) % 128;
      }
      Pointer pointer = primary.getPointer(offsetA);
      int check = stateA + 19;
      stateB = check % 128;
      if (check % 2 == 0) {
        return pointer;
      }
      throw null;
    }
    throw null;
  }

  /**
   * Encodes str with charset and copies it to offsetB of a fresh write buffer, followed by a zero
   * byte. For "abc" in UTF-8, allocate(4) gives a 131-byte buffer, the bytes go to 90..92 and the
   * zero to 93. Either branch fits, because headerSize 127 leaves 37 spare bytes past offsetB 90.
   */
  public void writeString(String str, Charset charset) {
    int next = stateA + 0xf;
    stateB = next % 128;
    if (next % 2 != 0) {
      byte[] arrayOfBytes = str.getBytes(charset);
      allocate(arrayOfBytes.length + 1 - 1);
      writeBuffer.write(offsetB, arrayOfBytes, 0, arrayOfBytes.length);
      writeBuffer.setByte(arrayOfBytes.length + offsetB, (byte) 0);
    } else {
      byte[] arrayOfBytes = str.getBytes(charset);
      allocate(arrayOfBytes.length + 1);
      writeBuffer.write(offsetB, arrayOfBytes, 0, arrayOfBytes.length);
      // terminating zero byte
      writeBuffer.setByte(arrayOfBytes.length + offsetB, (byte) 0);
    }
  }

  /**
   * Stores value XORed with a fixed mask in a long-sized block. XORing again with the same mask
   * restores the address.
   */
  private Block wrapLongXor(long value) {
    Block block = new Block(Native.getNativeSize(long.class) * 1);
    block.setLong(0L, value ^ 0x4d8743caL);
    int next = stateA + 0xd;
    stateB = next % 128;
    if (next % 2 == 0) {
      return block;
    }
    throw null;
  }

  /**
   * Same as writeString, using the platform default charset.
   */
  public void writeText(String str) {
    int next = stateA + 0x33;
    stateB = next % 128;
    if (next % 2 == 0) {
      writeString(str, Charset.defaultCharset());
    } else {
      writeString(str, Charset.defaultCharset());
      int failure = 19 / 0;
    }
    stateB = (stateA + 0x6f) % 128;
  }

  /**
   * Like wrapLongXor, but with a different mask; it is used for the read group's address.
   */
  private Block wrapLongMask(long value) {
    Block block = new Block(Native.getNativeSize(long.class) * 1);
    block.setLong(0L, value ^ 0x4561c022L);
    stateA = (stateB + 0x59) % 128;
    return block;
  }

  /**
   * Replaces the write group. The buffer gets windowSize bytes plus headerSize of padding, and its
   * address is chained the way reset chains primary. Each old block is disposed before its
   * replacement is made.
   */
  public void allocate(int windowSize) {
    int seed = stateA;
    stateB = (seed + 0x1f) % 128;
    writeOffset = windowSize;

    Block oldBuffer = writeBuffer;
    if (oldBuffer != null) {
      int check = seed + 0x1d;
      stateB = check % 128;
      try {
        oldBuffer.dispose();
      } finally {
        writeBuffer = null;
      }
      if (check % 2 != 0) {
        throw null;
      }
    }
    writeBuffer = new Block(Native.getNativeSize(byte.class) * windowSize + headerSize);

    Block oldPointer = pointerBlock;
    if (oldPointer != null) {
      int check = stateA + 7;
      stateB = check % 128;
      try {
        oldPointer.dispose();
      } finally {
        pointerBlock = null;
      }
      if (check % 2 != 0) {
        throw null;
      }
    }
    Block pointer = pointerBlock = new Block(Native.getNativeSize(long.class) * 1);
    long address = Pointer.nativeValue(writeBuffer) + offsetB;
    pointer.setPointer(0L, new Pointer(address));

    Block oldTail = tailBlock;
    if (oldTail != null) {
      int check = stateB + 0x41;
      stateA = check % 128;
      try {
        oldTail.dispose();
      } finally {
        tailBlock = null;
      }
      if (check % 2 == 0) {
        throw null;
      }
      stateA = (stateB + 0x79) % 128;
    }
    // tailBlock must be built after pointerBlock, since it captures pointerBlock's address.
    tailBlock = wrapLongXor(Pointer.nativeValue(pointerBlock));
    stateB = (stateA + 0x3f) % 128;
  }

  /**
   * Deciphers the input two chars at a time with CharCipher2 and the four keys, so the input needs
   * an even length. The first deciphered char gives the length of the result, which is taken from
   * the chars after it.
   */
  private static String decode(String encoded) {
    char[] chars = null;
    if (encoded != null) {
      int next = stateB + 53;
      stateA = next % 128;
      if (next % 2 != 0) {
        chars = encoded.toCharArray();
      } else {
        chars = encoded.toCharArray();
        int failure = 20 / 0;
      }
    }
    char[] output = new char[chars.length];
    char[] pair = new char[2];
    stateA = (stateB + 51) % 128;
    for (int i = 0; i < chars.length; i += 2) {
      pair[0] = chars[i];
      int nextIndex = i + 1;
      pair[1] = chars[nextIndex];
      CharCipher2.transform(pair, keyA, keyB, keyC, keyD);
      output[i] = pair[0];
      output[nextIndex] = pair[1];
    }
    // the first decoded char holds the length
    char length = output[0];
    return new String(output, 1, length);
  }

  /**
   * Frees the read group in the order headBlock, tempBlock, tailCopy, nulling each field in
   * finally.
   */
  public void releaseRead() {
    int next = stateA + 0x23;
    stateB = next % 128;
    try {
      if (headBlock != null) headBlock.dispose();
    } finally {
      headBlock = null;
    }
    if (next % 2 != 0) {
      int failure = 22 / 0;
    }
    stateB = (stateA + 0x55) % 128;
    try {
      if (tempBlock != null) tempBlock.dispose();
    } finally {
      tempBlock = null;
    }
    int seed = stateB;
    stateA = (seed + 0x39) % 128;
    int check = seed + 0x33;
    stateA = check % 128;
    try {
      if (tailCopy != null) tailCopy.dispose();
    } finally {
      tailCopy = null;
    }
    if (check % 2 == 0) {
      int failure = 31 / 0;
    }
    int last = (stateB + 0x23) % 128;
    stateA = last;
    stateB = (last + 0x71) % 128;
  }

  public static void initKeys() {
    keyD = '\ub392';
    keyB = '\ub6f5';
    keyA = '\u7c5b';
    keyC = '\u1eec';
  }

  @Override
  public void finalize() {
    int next = stateA + 0x3f;
    stateB = next % 128;
    boolean odd = next % 2 != 0;
    releaseAll();
    if (!odd) {
      return;
    }
    throw null;
  }

  /**
   * Frees the reset, write and read groups in that order. Each step skips fields that are already
   * null.
   */
  public void releaseAll() {
    stateB = (stateA + 0x5b) % 128;
    releaseMain();
    release();
    releaseRead();
    stateA = (stateB + 0x29) % 128;
  }

  // throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * JNA Memory of the requested size. dispose releases it through Memory.dispose and updates the
   * class's own counters, which stay in 0..127.
   */
  public class Block extends Memory {
    private static int state;
    private static int seed = 1;

    public Block(long size) {
      super(size);
    }

    @Override
    public void dispose() {
      int next = seed + 0x65;
      state = next % 128;
      boolean odd = next % 2 != 0;
      super.dispose();
      if (!odd) {
        return;
      }
      throw null;
    }
  }

}
