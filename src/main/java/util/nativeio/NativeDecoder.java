/*
 * Keeps a set of JNA native memory blocks and passes their addresses to a native call. allocate
 * sizes an int block with padding, writes the address of the ints inside it into a second
 * one-pointer block, and keeps an XOR-scrambled copy of that second block's address. writeArray
 * and readArray copy Java ints into and out of the first block. readInt builds a one-int block the
 * same way, scrambles its pointer block's address with another key, and passes both scrambled
 * values to NativeOps before reading the int back. Class setup fills a byte table that
 * decodeString turns into decodedText and the exception messages.
 */
package util.nativeio;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import unnamed.BitUtil;

/**
 * Blocks are allocated and disposed by hand, so the resource warning is switched off.
 */
@SuppressWarnings("resource")
public class NativeDecoder {
  /**
   * Byte table read by decodeString, filled in initData.
   */
  private static byte[] DATA;
  /**
   * Wider table that decodeString reads only when DATA is null.
   */
  private static short[] DATA_S;
  /**
   * Base values that decodeString adds to its own arguments to find the first character, the
   * string length and the table position.
   */
  private static int charBase;
  private static int lengthBase;
  private static int indexBase;
  /**
   * Extra bytes in arrayBuffer beyond the ints; at 139 it covers arrayOffset 100, so size ints at
   * offset 100 end within 4*size+139 bytes.
   */
  private static int arrayPadding;
  /**
   * Byte offset in arrayBuffer where the ints start; allocate, readArray and writeArray all use
   * it.
   */
  private static int arrayOffset;
  /**
   * Extra bytes for intBuffer: 4+125 = 129, enough for one int at intOffset 76.
   */
  private static int intPadding;
  private static int intOffset;
  /**
   * Number of ints in the last allocate; readArray returns exactly this many.
   */
  private int count = 0;
  
  public static String decodedText;

  private NativeBuffer arrayBuffer = null;
  private NativeBuffer pointerBuffer = null;
  private NativeBuffer encodedPointer = null;
  private NativeBuffer intBuffer = null;
  private NativeBuffer intPointerBuffer = null;
  private NativeBuffer encodedIntPointer = null;

  
  static {
    initData();
    // Runs after initData because decodeString reads DATA and the bases set there.
    decodedText = (new String(decodeString((byte) 93, -16, (short) 0, 516563020, -1878219651).intern()));
    arrayPadding = 139;
    arrayOffset = 100;
    intPadding = 125;
    intOffset = 76;
  }
  
  // Rebuilds a string from the packed DATA table, reading the entries backwards
  private static String decodeString(byte x, int offset, short y, int arrLength, int charOffset) {
    StringBuilder sb = new StringBuilder();
    
    // The length is the sum of the offset and lengthBase; offset -16 gives 50-16 = 34 characters,
    // and a sum of 0 or less returns an empty string.
    int encodedOffset = lengthBase + offset;
    
    // The sum -1 marks a length stored in the table itself, and then reading starts one entry
    // later.
    boolean flag = encodedOffset == -1;
    if (flag) {
      if (DATA != null) {
        encodedOffset = (byte) (DATA[indexBase + arrLength] + lengthBase);
      } else {
        encodedOffset = (short) (DATA_S[indexBase + arrLength] + lengthBase);
      }
    }
    
    if (encodedOffset > 0) {
      // Last table index read: with arrLength 516563020 and indexBase -516562930 the start is 90,
      // so 34 characters end at 90+34-2 = 122 and the loop reads down to 90.
      int arrayEndIndex = arrLength + encodedOffset - 2 + indexBase + (flag ? 1 : 0);
      // The first character comes from the arguments alone, not from the table.
      char decodedCharacterStart = (char) (charOffset + charBase);
      sb.append(decodedCharacterStart);
  
      int currentArrayIndex = arrayEndIndex;
      char decodedCharacter = decodedCharacterStart;
      for (int cnt = 1; cnt < encodedOffset; ++cnt) {
        // Each next character is the previous one plus ((entry + y) XOR x), so an error in one
        // entry shifts every later character.
        decodedCharacter += (DATA != null ? (byte) (DATA[currentArrayIndex--] + y) : (short) (DATA_S[currentArrayIndex--] + y)) ^ x;
        sb.append(decodedCharacter);
      }
    }
    
    String decodedString = sb.toString();
    
    return decodedString;
  }
  
  public static void initData() {
    
    int n;

    // The three calls in this class read slices 0-40, 41-89 and 90-122 of this table.
    DATA = new byte[126];
    
    n = 0;
    DATA[n++] = -89;
    DATA[n++] = -89;
    DATA[n++] = -81;
    DATA[n++] = -91;
    DATA[n++] = -32;
    DATA[n++] = 29;
    DATA[n++] = 77;
    DATA[n++] = -73;
    DATA[n++] = -80;
    DATA[n++] = 71;
    DATA[n++] = -85;
    DATA[n++] = 89;
    DATA[n++] = -90;
    DATA[n++] = 87;
    DATA[n++] = -107;
    DATA[n++] = 104;
    DATA[n++] = -96;
    DATA[n++] = -125;
    DATA[n++] = 125;
    DATA[n++] = 89;
    DATA[n++] = -96;
    DATA[n++] = 80;
    DATA[n++] = -89;
    DATA[n++] = -85;
    DATA[n++] = -87;
    DATA[n++] = 76;
    DATA[n++] = -81;
    DATA[n++] = -81;
    DATA[n++] = 64;
    DATA[n++] = -87;
    DATA[n++] = 84;
    DATA[n++] = -11;
    DATA[n++] = 18;
    DATA[n++] = -90;
    DATA[n++] = -83;
    DATA[n++] = 88;
    DATA[n++] = -27;
    DATA[n++] = 10;
    DATA[n++] = -89;
    DATA[n++] = 88;
    DATA[n++] = -82;
    DATA[n++] = -120;
    DATA[n++] = -120;
    DATA[n++] = -128;
    DATA[n++] = -118;
    DATA[n++] = -49;
    DATA[n++] = 36;
    DATA[n++] = -122;
    DATA[n++] = 124;
    DATA[n++] = -114;
    DATA[n++] = 125;
    DATA[n++] = -122;
    DATA[n++] = 113;
    DATA[n++] = -60;
    DATA[n++] = 59;
    DATA[n++] = 118;
    DATA[n++] = -113;
    DATA[n++] = 124;
    DATA[n++] = -102;
    DATA[n++] = 102;
    DATA[n++] = -104;
    DATA[n++] = 124;
    DATA[n++] = -128;
    DATA[n++] = 119;
    DATA[n++] = -120;
    DATA[n++] = -51;
    DATA[n++] = 36;
    DATA[n++] = -120;
    DATA[n++] = -124;
    DATA[n++] = 120;
    DATA[n++] = -122;
    DATA[n++] = 113;
    DATA[n++] = -123;
    DATA[n++] = 102;
    DATA[n++] = -104;
    DATA[n++] = 120;
    DATA[n++] = -39;
    DATA[n++] = 61;
    DATA[n++] = -119;
    DATA[n++] = -126;
    DATA[n++] = -56;
    DATA[n++] = 61;
    DATA[n++] = -119;
    DATA[n++] = -126;
    DATA[n++] = 119;
    DATA[n++] = -54;
    DATA[n++] = 37;
    DATA[n++] = -120;
    DATA[n++] = 119;
    DATA[n++] = -127;
    DATA[n++] = 95;
    DATA[n++] = 73;
    DATA[n++] = 88;
    DATA[n++] = -93;
    DATA[n++] = -77;
    DATA[n++] = -84;
    DATA[n++] = 101;
    DATA[n++] = 95;
    DATA[n++] = -93;
    DATA[n++] = -86;
    DATA[n++] = -96;
    DATA[n++] = -110;
    DATA[n++] = 113;
    DATA[n++] = -84;
    DATA[n++] = -87;
    DATA[n++] = 124;
    DATA[n++] = -117;
    DATA[n++] = 101;
    DATA[n++] = -79;
    DATA[n++] = -81;
    DATA[n++] = -78;
    DATA[n++] = 122;
    DATA[n++] = -94;
    DATA[n++] = -81;
    DATA[n++] = 80;
    DATA[n++] = -96;
    DATA[n++] = 89;
    DATA[n++] = -128;
    DATA[n++] = -82;
    DATA[n++] = 67;
    DATA[n++] = 93;
    DATA[n++] = 127;
    DATA[n++] = -119;
    DATA[n++] = 0;
    DATA[n++] = 0;
    DATA[n++] = 0;
      
    charBase = 1878219746;
      
    lengthBase = 50;
      
    indexBase = -516562930;
  }

  /**
   * Frees any earlier blocks before making new ones, so repeated calls do not stack up native
   * memory. A size of 0 still gives an arrayPadding-byte block.
   */
  public void allocate(int size) {
    try {
      this.count = size;

      if (arrayBuffer != null) {
        try {
          arrayBuffer.dispose();
        } finally {
          // Nulled in finally so a failing dispose does not leave the field pointing at freed
          // memory.
          arrayBuffer = null;
        }
      }

      // Native int size times the count, plus padding so the ints fit at arrayOffset.
      arrayBuffer = new NativeBuffer(Native.getNativeSize(int.class) * size + arrayPadding);

      if (pointerBuffer != null) {
        try {
          pointerBuffer.dispose();
        } finally {
          pointerBuffer = null;
        }
      }
      pointerBuffer = new NativeBuffer(1 * Native.getNativeSize(long.class));
      
      // the pointer buffer holds the address of the array data inside the array buffer
      long pointer = Pointer.nativeValue(arrayBuffer) + arrayOffset;
      try {
        // The Pointer is built through its long constructor by reflection. A thrown wrapper is
        // unwrapped to its cause before rethrowing, as in each of the catch blocks below.
        pointerBuffer.setPointer(0, com.sun.jna.Pointer.class.getDeclaredConstructor(long.class).newInstance(pointer));
      } catch (Throwable _t) {
        Throwable cause = _t.getCause();
        if (cause != null) {
          throw cause;
        }
        throw _t;
      }

      if (encodedPointer != null) {
        try {
          encodedPointer.dispose();
        } finally {
          encodedPointer = null;
        }
      }
      try {
        // Memory is a Pointer, so this takes the address of the pointer block itself, not the
        // address of the array.
        pointer = Pointer.nativeValue(pointerBuffer);
      } catch (Throwable _t2) {
        Throwable cause = _t2.getCause();
        if (cause != null) {
          throw cause;
        }
        throw _t2;
      }
      // The caller of encodeLongBuffer owns the returned block, which is why the old one was
      // disposed first.
      encodedPointer = encodeLongBuffer(pointer);
    } catch (Throwable t) {
      // Lets checked exceptions leave this method without a throws clause.
      throw sneakyThrow(t);
    }
  }
  
  public int[] readArray() {
    try {
      if (arrayBuffer != null) {
        int[] array = new int[count];
        try {
          // Copies count ints starting at arrayOffset, the same spot writeArray wrote to.
          arrayBuffer.read(arrayOffset, array, 0, count);
        } catch (Throwable _t3) {
          Throwable cause = _t3.getCause();
          if (cause != null) {
            throw cause;
          }
          throw _t3;
        }
        return array;
      } else
        throw new IOException(decodeString((byte) -90, -8, (short) 0, 516562930, -1878219637).intern());
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  public void writeArray(int[] array) {
    try {
      // Each write replaces every primary block, so encodedPointer changes on each call and
      // earlier addresses become invalid.
      allocate(array.length);
      try {
        arrayBuffer.write(arrayOffset, array, 0, array.length);
      } catch (Throwable _t4) {
        Throwable cause = _t4.getCause();
        if (cause != null) {
          throw cause;
        }
        throw _t4;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public int readInt() throws java.io.IOException {
    try {
      // readInt requires a previous allocate
      if (encodedPointer == null) {
        throw new IOException(decodeString((byte) -119, 0, (short) 0, 516562971, -1878219637).intern());
      } else {
        if (intBuffer != null) {
          try {
            intBuffer.dispose();
          } finally {
            intBuffer = null;
          }
        }
        
        // All three int blocks are built fresh on each call, and the earlier ones are freed first.
        intBuffer = new NativeBuffer(Native.getNativeSize(int.class) * 1 + intPadding);
        
        if (intPointerBuffer != null) {
          try {
            intPointerBuffer.dispose();
          } finally {
            intPointerBuffer = null;
          }
        }
        
        intPointerBuffer = new NativeBuffer(1 * Native.getNativeSize(long.class));
        
        long pointer = Pointer.nativeValue(intBuffer) + intOffset;
        try {
          intPointerBuffer.setPointer(0, com.sun.jna.Pointer.class.getDeclaredConstructor(long.class).newInstance(pointer));
        } catch (Throwable _t3) {
          Throwable cause = _t3.getCause();
          if (cause != null) {
            throw cause;
          }
          throw _t3;
        }

        if (encodedIntPointer != null) {
          try {
            encodedIntPointer.dispose();
          } finally {
            encodedIntPointer = null;
          }
        }
        
        long value = 0;
        try {
          value = Pointer.nativeValue(intPointerBuffer);
        } catch (Throwable _t2) {
          Throwable cause = _t2.getCause();
          if (cause != null) {
            throw cause;
          }
          throw _t2;
        }
        
        // Uses the other start key, so the two addresses passed to NativeOps are scrambled in
        // different ways.
        encodedIntPointer = encodeLongBufferAlt(value);
        
        NativeOps.INSTANCE._3UUsfCGDQCBiXJ6nDeYJvEB979qbPNSgi(encodedIntPointer, encodedPointer);
        
        int val = 0;
        try {
          // Reads from the same offset that was written into intPointerBuffer, so it returns
          // whatever int sits in that slot after the native call.
          val = intBuffer.getInt(intOffset);
        } catch (Throwable _t1) {
          Throwable cause = _t1.getCause();
          if (cause != null) {
            throw cause;
          }
          throw _t1;
        }

        return val;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  /**
   * The primary blocks are freed first, then the int blocks; releaseSecondary skips fields that
   * are already null.
   */
  public void release() {
    releasePrimary();
    
    releaseSecondary();
  }

  public void releasePrimary() {
    try {
      arrayBuffer.dispose();
    } finally {
      arrayBuffer = null;
    }
    try {
      pointerBuffer.dispose();
    } finally {
      pointerBuffer = null;
    }
    try {
      encodedPointer.dispose();
    } finally {
      encodedPointer = null;
    }
  }

  public void releaseSecondary() {
    if (intBuffer != null) try {
      intBuffer.dispose();
    } finally {
      intBuffer = null;
    }
    if (intPointerBuffer != null) try {
      intPointerBuffer.dispose();
    } finally {
      intPointerBuffer = null;
    }
    if (encodedIntPointer != null) try {
      encodedIntPointer.dispose();
    } finally {
      encodedIntPointer = null;
    }
  }
  
  /**
   * Returns a new one-long block that holds value with each byte XORed against a running key.
   */
  private NativeBuffer encodeLongBuffer(long value) {
    NativeBuffer buf = new NativeBuffer(1 * Native.getNativeSize(long.class));
    byte[] arr = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
    
    // split the long value into little-endian bytes
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); ++i) {
      // Byte i takes bits 8i to 8i+7 of value, so arr[0] is the least significant byte.
      arr[i] = (byte) ((0xFFL << (i << 3) & value) >> (i << 3));
    }
    
    // xor every byte with a rolling key that is rotated and multiplied by the inverted plain byte
    int hash = 297029845;
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); ++i) {
      // Taken from the plain byte before the XOR, so the next key depends on the unscrambled data;
      // for a plain byte 0 the factor is -1.
      int inverted = ~(arr[i] & 0xFF);
      arr[i] = (byte) (arr[i] ^ (byte) (hash & 0xFF));
      // How far the key moves for byte i comes from BitUtil.shiftAmount.
      hash = ((hash << BitUtil.shiftAmount(int.class, 8, i))
          | (hash >>> (Native.getNativeSize(int.class) * 8 - 1 - BitUtil.shiftAmount(int.class, 8, i)))) * inverted;
    }
    
    // merge bytes back into a long value
    long result = 0;
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); ++i) {
      // Masking with 0xFF stops sign extension from overwriting higher bytes when the bytes are
      // put back together.
      result |= (long) (arr[i] & 0xFF) << (i << 3);
    }
    buf.setLong(0, result);
    
    return buf;
  }
  
  /**
   * Same steps as encodeLongBuffer; only the start key differs.
   */
  private NativeBuffer encodeLongBufferAlt(long value) {
    NativeBuffer buf = new NativeBuffer(1 * Native.getNativeSize(long.class));
    byte[] arr = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
    
    // split the long value into little-endian bytes
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); ++i) {
      arr[i] = (byte) ((0xFFL << (i << 3) & value) >> (i << 3));
    }
    
    // same scheme as encodeLongBuffer with another start key
    int hash = 949508970;
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); ++i) {
      int inverted = ~(arr[i] & 0xFF);
      arr[i] = (byte) (arr[i] ^ (byte) (hash & 0xFF));
      hash = ((hash << BitUtil.shiftAmount(int.class, 8, i))
          | (hash >>> (Native.getNativeSize(int.class) * 8 - 1 - BitUtil.shiftAmount(int.class, 8, i)))) * inverted;
    }
    
    // merge bytes back into a long value
    long result = 0;
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); ++i) {
      result |= (long) (arr[i] & 0xFF) << (i << 3);
    }
    buf.setLong(0, result);
    
    return buf;
  }
  
  @Override
  public void finalize() {
    release();
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure makes this cast unchecked, so any Throwable is thrown as is; the declared
    // return type lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
  
  /**
   * Inner Memory subclass that makes dispose public so the outer class can free blocks on demand
   * instead of waiting for garbage collection.
   */
  public class NativeBuffer extends Memory {
    
    public NativeBuffer(long size) {
      super(size);
    }

    @Override
    public void dispose() {
      super.dispose();
    }
  }
}
