/*
 * Builds two chains of JNA native memory blocks and hands them to a native library call that
 * yields an int. allocate (or setBufferPointer) sets up the first chain: a padded byte buffer, an
 * 8-byte block holding an address inside it, and an 8-byte block holding that block's address run
 * through createLongBuffer. readInt needs that chain to exist. It builds a second chain around a
 * read buffer, passes both chains to the native call, and returns the int found in the read
 * buffer. disposePrimary, disposeSecondary, releaseAll and finalize free the chains. The static
 * counters are shared by every instance and rewritten by nearly every method.
 */
package util.memory2;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import unnamed.BitUtil;
import unnamed.IntMath;
import util.natives.memory.cipher.CharGrid;

public class NativeHolder {
  /**
   * Holds the size last passed to allocate.
   */
  private int index = 0;
  private MemoryBlock primaryBuffer = null;
  private MemoryBlock secondaryBuffer = null;
  private MemoryBlock tertiaryBuffer = null;
  private MemoryBlock readBuffer = null;
  private MemoryBlock scratchBuffer = null;
  private MemoryBlock workBuffer = null;

  /**
   * Padding added to the primary buffer so that the address stored in secondaryBuffer, primary
   * plus pointerOffset, stays inside it: allocate(8) gives 8 + 123 = 131 bytes, and offset 88 is
   * within them.
   */
  private static int sizeFactor = 123;
  private static int pointerOffset = 88;
  /**
   * Padding added to the read buffer: with a 4-byte int it is 4 + 135 = 139 bytes, so the int at
   * readOffset 82 ends at byte 86, inside the buffer.
   */
  private static int mask = 135;
  private static int readOffset = 82;
  /**
   * Set once by the static initializer from decodeString.
   */
  public static String label;
  // Rolling state counters; parity checks on them abort a call with an exception
  private static int opCounter;
  private static int stateCounter;
  /**
   * decodeString reads charTable and pivot, so initStatics must run before the first decodeString
   * call, as the static initializer does.
   */
  private static char[] charTable;
  private static char pivot;

  // Initialize static fields
  public static void initStatics() {
    charTable = new char[]{};
    pivot = 7;
  }

  static {
    opCounter = 1;
    initStatics();
    label = new String(decodeString((byte) 54, 45, "")
            .intern());
    int step = stateCounter + 67;
    opCounter = step % 128;
    if (step % 2 == 0) {
      throw new ArithmeticException("/ by zero");
    }
  }

  /**
   * Returns the int at readOffset in a freshly allocated read buffer after the native call has run
   * on it; the read chain stays allocated until disposeSecondary or the next readInt.
   */
  public int readInt() throws java.io.IOException {
    int current = opCounter;
    stateCounter = (current + 93) % 128;
    // tertiaryBuffer exists only after allocate or setBufferPointer; without it an IOException is
    // thrown through sneakyThrow.
    if (tertiaryBuffer == null) {
      throw NativeHolder.<RuntimeException>sneakyThrow(
              new IOException(decodeString((byte) 115, 50, "").intern()));
    }

    stateCounter = (current + 97) % 128;
    int step = current + 13;
    stateCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }

    // A read buffer left from an earlier call is freed first; the finally clears the field even if
    // dispose throws, so no freed block stays referenced.
    if (readBuffer != null) {
      opCounter = (stateCounter + 25) % 128;
      try {
        readBuffer.dispose();
      } finally {
        readBuffer = null;
      }
      stateCounter = (opCounter + 97) % 128;
    }

    readBuffer = new MemoryBlock(Native.getNativeSize(int.class) * 1 + mask);

    if (scratchBuffer != null) {
      step = opCounter + 1;
      stateCounter = step % 128;
      try {
        scratchBuffer.dispose();
      } finally {
        scratchBuffer = null;
      }
      if (step % 2 != 0) {
        throw null;
      }
    }

    scratchBuffer = new MemoryBlock(Native.getNativeSize(long.class) * 1);
    // scratchBuffer holds the raw address of the read buffer plus readOffset, the same place the
    // result is read from below.
    scratchBuffer.setPointer(0,
            new Pointer(Pointer.nativeValue(readBuffer) + readOffset));
    if (workBuffer != null) {
      step = stateCounter + 115;
      opCounter = step % 128;
      try {
        workBuffer.dispose();
      } finally {
        workBuffer = null;
      }
      if (step % 2 == 0) {
        throw new ArithmeticException("/ by zero");
      }
      opCounter = (stateCounter + 25) % 128;
    }
    // The native call gets this address XOR-masked, not scratchBuffer itself, together with the
    // encoded address of secondaryBuffer.
    workBuffer = createMaskedBuffer(Pointer.nativeValue(scratchBuffer));
    IdpLibraryD.INSTANCE._6dtEUkUM1WPMyciGXn8zgDr9r4df2K8siRogJfJrG6yc(
            workBuffer, tertiaryBuffer);

    int out = readBuffer.getInt(readOffset);

    stateCounter = (opCounter + 37) % 128;

    return out;
  }

  /**
   * Frees the three read-chain blocks in the order read, scratch, work; each dispose is guarded
   * for null and each field is cleared in a finally.
   */
  public void disposeSecondary() {
    int step = stateCounter + 3;
    opCounter = step % 128;
    try {
      if (readBuffer != null) readBuffer.dispose();
    } finally {
      readBuffer = null;
    }
    if (step % 2 == 0) {
      throw null;
    }

    step = stateCounter + 97;
    opCounter = step % 128;
    try {
      if (scratchBuffer != null) scratchBuffer.dispose();
    } finally {
      scratchBuffer = null;
    }
    if (step % 2 == 0) {
      throw null;
    }

    int current = opCounter;
    stateCounter = (current + 115) % 128;
    step = current + 87;
    stateCounter = step % 128;
    try {
      if (workBuffer != null) workBuffer.dispose();
    } finally {
      workBuffer = null;
    }
    if (step % 2 != 0) {
      throw null;
    }

    stateCounter = (opCounter + 7) % 128;
    stateCounter = (opCounter + 49) % 128;
  }

  /**
   * Frees the first chain; once tertiaryBuffer is null, readInt throws an IOException until
   * allocate runs again.
   */
  public void disposePrimary() {
    stateCounter = (opCounter + 43) % 128;

    try {
      if (primaryBuffer != null) primaryBuffer.dispose();
    } finally {
      primaryBuffer = null;
    }

    stateCounter = (opCounter + 35) % 128;
    int step = stateCounter + 81;
    opCounter = step % 128;

    try {
      if (secondaryBuffer != null) secondaryBuffer.dispose();
    } finally {
      secondaryBuffer = null;
    }
    if (step % 2 == 0) {
      throw null;
    }

    opCounter = (stateCounter + 99) % 128;
    stateCounter = (opCounter + 39) % 128;

    try {
      if (tertiaryBuffer != null) tertiaryBuffer.dispose();
    } finally {
      tertiaryBuffer = null;
    }

    int current = opCounter;
    stateCounter = (current + 57) % 128;
    stateCounter = (current + 109) % 128;
  }

  /**
   * Replaces the first chain. Freeing an old block before its field is reassigned keeps at most
   * one block per field alive. The secondary block must be filled before createLongBuffer encodes
   * its address.
   */
  public void allocate(int size) {
    int step = opCounter + 55;
    stateCounter = step % 128;

    this.index = size;
    if (step % 2 != 0) {
      throw null;
    }

    if (primaryBuffer != null) {
      step = opCounter + 7;
      stateCounter = step % 128;
      try {
        primaryBuffer.dispose();
      } finally {
        primaryBuffer = null;
      }
      if (step % 2 != 0) {
        throw null;
      }
      stateCounter = (opCounter + 49) % 128;
    }

    primaryBuffer = new MemoryBlock(Native.getNativeSize(byte.class) * size + sizeFactor);
    if (secondaryBuffer != null) {
      step = opCounter + 53;
      stateCounter = step % 128;
      try {
        secondaryBuffer.dispose();
      } finally {
        secondaryBuffer = null;
      }
      if (step % 2 != 0) {
        throw null;
      }
      stateCounter = (opCounter + 35) % 128;
    }

    // Example: with primaryBuffer at address P, this block holds P + 88.
    secondaryBuffer = new MemoryBlock(Native.getNativeSize(long.class) * 1);
    secondaryBuffer.setPointer(0,
            new Pointer(Pointer.nativeValue(primaryBuffer) + pointerOffset));

    if (tertiaryBuffer != null) {
      step = stateCounter + 1;
      opCounter = step % 128;
      try {
        tertiaryBuffer.dispose();
      } finally {
        tertiaryBuffer = null;
      }
      if (step % 2 == 0) {
        throw null;
      }
    }

    // Stores the address of secondaryBuffer, not its contents, encoded byte by byte.
    tertiaryBuffer = createLongBuffer(Pointer.nativeValue(secondaryBuffer));
    opCounter = (stateCounter + 41) % 128;
  }

  /**
   * Allocates a pointer-sized first chain, then overwrites what secondaryBuffer holds with the
   * caller's pointer. tertiaryBuffer still encodes the address of secondaryBuffer, so the native
   * call reaches the pointer through that block.
   */
  public void setBufferPointer(Pointer pointer) {
    stateCounter = (opCounter + 71) % 128;
    allocate(Native.POINTER_SIZE);
    secondaryBuffer.setPointer(0, pointer);
    stateCounter = (opCounter + 103) % 128;
  }

  /**
   * Frees the first chain and then the read chain; either may already be empty.
   */
  public void releaseAll() {
    opCounter = (stateCounter + 27) % 128;

    disposePrimary();
    disposeSecondary();

    stateCounter = (opCounter + 51) % 128;
    if (((stateCounter % 2 != 0 ? 73 : 86)) != 86) {
      throw null;
    }
  }

  /**
   * Encodes a 64-bit address. It splits the value into bytes, low byte first, XORs each byte with
   * the low 8 bits of a rolling key, and packs the bytes back into a long. The caller owns the
   * returned block.
   */
  private MemoryBlock createLongBuffer(long value) {
    MemoryBlock block = new MemoryBlock(Native.getNativeSize(long.class) * 1);
    byte[] buffer = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];

    stateCounter = (opCounter + 49) % 128;

    // Split the value into little-endian bytes
    for (int k = 0;
         k < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class);
         k++) {
      stateCounter = (opCounter + 77) % 128;
      int shift = k * 8;
      // Example: value 0x0102 gives buffer[0] = 0x02, buffer[1] = 0x01 and zeros in the rest.
      buffer[k] = (byte) (int) ((255L << shift & value) >> shift);
      opCounter = (stateCounter + 87) % 128;
    }

    opCounter = (stateCounter + 95) % 128;
    int key = 2131673027;

    // XOR each byte with a rolling key derived from the previous bytes
    for (int counter = 0;
         counter < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class);
         counter++) {
      opCounter = (stateCounter + 41) % 128;
      byte original = buffer[counter];
      buffer[counter] = (byte)(original
              ^ (byte) (key & 255));

      int rotated = (key << BitUtil.bitOffset(int.class, 8, counter))
              | (key >>> (Native.getNativeSize(int.class) * 8 - 1 - BitUtil.bitOffset(int.class, 8, counter)));
      // The next key mixes the shifted key with the complement of the byte before it was masked,
      // so each mask depends on all earlier bytes of the value.
      key = rotated * ~(original & 255);

      stateCounter = (opCounter + 115) % 128;
    }

    stateCounter = (opCounter + 103) % 128;

    long word = 0L;
    int byteCounter = 0;

    while (byteCounter < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
      int step = stateCounter + 37;
      opCounter = step % 128;
      if (step % 2 != 0) {
        // Puts byte k back at bit 8k, reversing the split above.
        word |= (long)(buffer[byteCounter] & 255) << byteCounter * 8;
        byteCounter++;
      } else {
        word *= (long)(buffer[byteCounter] | 0x2bd4) << byteCounter % 117;
        byteCounter += 100;
      }
    }

    block.setLong(0, word);
    int step = opCounter + 71;
    stateCounter = step % 128;

    if (step % 2 == 0) {
      return block;
    }
    throw null;
  }

  /**
   * Rebuilds a string from pairs of input characters. Equal characters are each shifted down by
   * key. A pair in one CharGrid column has its rows mirrored, a pair in one row has its columns
   * mirrored, and any other pair swaps columns. The resulting grid positions index charTable.
   */
  private static String decodeString(byte key, int length, String input) {
    int step = opCounter + 63;
    stateCounter = step % 128;

    if (step % 2 != 0) {
      throw null;
    }

    // A null input leaves chars null.
    char[] chars = input != null ? input.toCharArray() : null;
    char[] ciphertext = charTable;
    char pole = pivot;
    char[] plaintext = new char[length];

    // For an odd length the last character is only shifted down by key, so the pair loop covers an
    // even count.
    if (length % 2 != 0) {
      length--;
      plaintext[length] = (char)(chars[length] - key);
    }

    if (length > 1) {
      stateCounter = (opCounter + 107) % 128;

      for (int i = 0; i < length; i += 2) {
        int round = stateCounter + 57;
        opCounter = round % 128;

        char a;
        char b;

        if (round % 2 == 0) {
          a = chars[i];
          b = chars[i % 1];
        } else {
          a = chars[i];
          b = chars[i + 1];
        }

        if (a == b) {
          plaintext[i] = (char)(a - key);
          plaintext[i + 1] = (char)(b - key);
        } else {
          int rowA = CharGrid.rowOf(a, pole);
          int colA = CharGrid.columnOf(a, pole);
          int rowB = CharGrid.rowOf(b, pole);
          int colB = CharGrid.columnOf(b, pole);

          if (colA == colB) {
            int rowAMirrored = CharGrid.mirror(rowA, pole);
            int rowBMirrored = CharGrid.mirror(rowB, pole);
            int mirroredA = CharGrid.lookup(rowAMirrored, colA, pole);
            int mirroredB = CharGrid.lookup(rowBMirrored, colB, pole);

            plaintext[i] = ciphertext[mirroredA];
            plaintext[i + 1] = ciphertext[mirroredB];
          } else if (rowA == rowB) {
            int colAMirrored = CharGrid.mirror(colA, pole);
            int colBMirrored = CharGrid.mirror(colB, pole);
            int a1 = CharGrid.lookup(rowA, colAMirrored, pole);
            int b1 = CharGrid.lookup(rowB, colBMirrored, pole);

            plaintext[i] = ciphertext[a1];
            plaintext[i + 1] = ciphertext[b1];
          } else {
            int aSwapped = CharGrid.lookup(rowA, colB, pole);
            int bSwapped = CharGrid.lookup(rowB, colA, pole);

            plaintext[i] = ciphertext[aSwapped];
            plaintext[i + 1] = ciphertext[bSwapped];
            stateCounter = (opCounter + 41) % 128;
          }
        }
      }
    }

    return new String(plaintext);
  }

  private MemoryBlock createMaskedBuffer(long value) {
    MemoryBlock block = new MemoryBlock(Native.getNativeSize(long.class) * 1);
    // XOR with the same constant a second time restores the original address.
    block.setLong(0, value ^ 0x3bb77a1dL);
    opCounter = (stateCounter + 71) % 128;
    return block;
  }

  // Throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the Throwable passed in is thrown unchanged; the
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  /**
   * Inner JNA Memory subclass. Its constructor allocates native memory of the given size.
   */
  public class MemoryBlock extends Memory {
    private static int disposeCount;
    private static int generation = 1;

    public MemoryBlock(long size) {
      super(size);
    }

    @Override
    public void dispose() {
      generation = (disposeCount + 71) % 128;

      // Memory.dispose releases the native allocation; every block field is cleared next to its
      // dispose call so a freed block is not reused.
      super.dispose();

      generation = (disposeCount + 65) % 128;
    }
  }

  /**
   * Frees both chains when the garbage collector finalizes the holder.
   */
  @Override
  public void finalize() {
    stateCounter = IntMath.mix(opCounter, 113, 1, 1) % 128;

    this.releaseAll();

    int step = stateCounter + 57;
    opCounter = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }

    // Members its callers use (added from the callers).
    public void writeText(String a0) {
    }
    // End of the members added from the callers.
}
