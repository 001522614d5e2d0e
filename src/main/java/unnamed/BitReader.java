/*
 * Reads bits from a byte array in one of two layouts chosen by mode. In mode 1, bits come
 * most-significant first, bytePos and bitPos mark the position, and limit is the byte count. In
 * mode 0, bits come least-significant first and the fields swap roles as the note on buffer says.
 * Only checkState, getBitPosition, readBoolean, readBit and skipBits switch on mode; every other
 * method works on the mode-1 layout. Each move of the position, other than setData, ends in
 * checkState.
 */
package unnamed;

public final class BitReader {
  // In mode 0, bitPos holds the byte offset, limit the bit offset and bytePos the byte limit.
  public byte[] buffer;
  public int bytePos;
  public int bitPos;
  public int limit;
  public int mode;

  public BitReader() {
    this.mode = 1;
    this.buffer = ByteArrays.EMPTY_BYTE_ARRAY;
  }

  /**
   * Any mode other than 1 stores the array length in bytePos, which is the byte limit in the
   * mode-0 layout.
   */
  public BitReader(byte[] data, int mode, int unused) {
    this.mode = mode;
    this.buffer = data;
    if (mode != 1) {
      this.bytePos = data.length;
    } else {
      this.limit = data.length;
    }
  }

  public BitReader(byte[] data, int limit) {
    this.mode = 1;
    this.buffer = data;
    this.limit = limit;
  }

  /**
   * The position may sit exactly on the end only with a zero bit offset, and a negative byte
   * offset also fails. Example in mode 1 with limit 4: bytePos 4 with bitPos 0 passes, while
   * bytePos 4 with bitPos 1 fails.
   */
  public final void checkState() {
    boolean valid = true;
    switch (this.mode) {
      case 0: {
        if (bitPos >= 0) {
          if (bitPos >= bytePos && (bitPos != bytePos || limit != 0)) {
            valid = false;
          }
        } else {
          valid = false;
        }
        StateChecks.checkState(valid);
        return;
      }
      default: {
        if (bytePos >= 0) {
          if (bytePos >= limit && (bytePos != limit || bitPos != 0)) {
            valid = false;
          }
        } else {
          valid = false;
        }
        StateChecks.checkState(valid);
        return;
      }
    }
  }

  /**
   * Rounds a partial byte up to the start of the next byte; an already aligned position is left
   * unchanged.
   */
  public final void byteAlign() {
    if (bitPos == 0) {
      return;
    }
    bitPos = 0;
    ++bytePos;
    checkState();
  }

  public final int getBytePosition() {
    StateChecks.checkState(this.bitPos == 0);
    return this.bytePos;
  }

  /**
   * Example in mode 1: bytePos 2 and bitPos 3 give 2 * 8 + 3 = 19.
   */
  public final int getBitPosition() {
    int bytes;
    int bits;
    switch (this.mode) {
      case 0: {
        bytes = this.bitPos * 8;
        bits = this.limit;
        break;
      }
      default: {
        bytes = this.bytePos * 8;
        bits = this.bitPos;
      }
    }
    return bytes + bits;
  }

  public final boolean readBoolean() {
    boolean z = false;
    switch (mode) {
      case 0: {
        // Mode 0 takes bit number limit, counting from the least significant end.
        boolean bit = ((buffer[bitPos] & 0xff) >> limit & 1) == 1 ? true : z;
        skipBits(1);
        return bit;
      }
      default: {
        // Mode 1 masks with 128 >> bitPos, so bit offset 0 is the most significant bit.
        boolean bit = (buffer[bytePos] & 128 >> bitPos) != 0 ? true : z;
        skipBit();
        return bit;
      }
    }
  }

  public final int readBit(int count) {
    switch (this.mode) {
      case 0: {
        int index = this.bitPos;
        // The first chunk takes at most the bits left in the current byte. Later bytes are OR-ed
        // in above it, and the final mask trims the result to count bits. Example: offset 6 and
        // count 5 take bits 6-7 of the first byte as result bits 0-1, then the low 3 bits of the
        // next byte as bits 2-4.
        int read = Math.min(count, 8 - this.limit);
        byte[] buffer = this.buffer;
        int next = index + 1;
        int result = (buffer[index] & 0xff) >> this.limit & 255 >> 8 - read;
        while (read < count) {
          result |= (this.buffer[next] & 0xff) << read;
          read += 8;
          next++;
        }
        skipBits(count);
        return result & -1 >>> 32 - count;
      }
      default: {
        int result = 0;
        if (count != 0) {
          // Mode 1 first adds count to the bit offset. The loop then consumes whole bytes while
          // the offset exceeds 8, each shifted left by the bits still owed, so the byte read last
          // always holds the final bits. Example: bitPos 6 and count 4 leave bitPos 2 after one
          // pass, giving the low 2 bits of the first byte followed by the top 2 bits of the next.
          this.bitPos += count;
          int high = 0;
          int bitPos;
          while (true) {
            bitPos = this.bitPos;
            if (bitPos <= 8) {
              break;
            }
            bitPos -= 8;
            this.bitPos = bitPos;
            high |= (this.buffer[this.bytePos++] & 0xff) << bitPos;
          }
          byte[] buffer = this.buffer;
          int bytePos = this.bytePos;
          result = -1 >>> 32 - count & ((0xff & buffer[bytePos]) >> 8 - bitPos | high);
          // A read that ends exactly on a byte boundary moves to the next byte, keeping bitPos
          // within 0..7.
          if (bitPos == 8) {
            this.bitPos = 0;
            bytePos++;
            this.bytePos = bytePos;
          }
          checkState();
          return result;
        }
        // A zero count returns 0 without touching the position.
        return result;
      }
    }
  }

  public final void readBits(int count, byte[] out) {
    // Fills whole output bytes most-significant first, each combining the rest of the current byte
    // with the head of the next. Any count & 7 trailing bits then go into the high bits of the
    // last output byte.
    int fullBytes = (count >> 3) + 0;
    for (int i = 0; i < fullBytes; i++) {
      byte[] buffer = this.buffer;
      int bytePos = this.bytePos;
      int next = this.bytePos = bytePos + 1;
      byte current = buffer[bytePos];
      int bitPos = this.bitPos;
      byte shifted = out[i] = (byte) (current << bitPos);
      out[i] = (byte) ((0xff & buffer[next]) >> 8 - bitPos | shifted);
    }
    int remaining = count & 7;
    if (remaining == 0) {
      return;
    }
    // Clears the top remaining bits of the last output byte before the trailing bits are OR-ed in.
    byte last = out[fullBytes] &= 255 >> remaining;
    int bitPos = this.bitPos;
    if (bitPos + remaining > 8) {
      out[fullBytes] = (byte) (last | (this.buffer[this.bytePos++] & 0xff) << bitPos);
      this.bitPos = bitPos - 8;
    }
    int newBitPos = this.bitPos + remaining;
    this.bitPos = newBitPos;
    byte[] buffer = this.buffer;
    int bytePos = this.bytePos;
    out[fullBytes] = (byte) ((byte) ((0xff & buffer[bytePos]) >> 8 - newBitPos << 8 - remaining) | out[fullBytes]);
    if (newBitPos == 8) {
      this.bitPos = 0;
      bytePos++;
      this.bytePos = bytePos;
    }
    checkState();
  }

  public final void readAlignedBytes(int length, byte[] bytes) {
    // Requires a byte-aligned position; length bytes are copied verbatim.
    StateChecks.checkState(bitPos == 0);
    System.arraycopy(buffer, bytePos, bytes, 0, length);
    bytePos += length;
    checkState();
  }

  /**
   * Restarts at the beginning of data with limit bytes available; mode is kept as it was.
   */
  public final void setData(int limit, byte[] data) {
    this.buffer = data;
    this.bytePos = 0;
    this.bitPos = 0;
    this.limit = limit;
  }

  public final void setPosition(int position) {
    // Example: position 19 gives bytePos 2 and bitPos 3.
    bitPos = position - (bytePos = position / 8) * 8;
    checkState();
  }

  public final void skipBit() {
    ++this.bitPos;
    if (this.bitPos == 8) {
      this.bitPos = 0;
      ++this.bytePos;
    }

    this.checkState();
  }

  public final void skipBits(int bitCount) {
    switch (this.mode) {
      case 0: {
        // Splits the count into whole bytes and a remainder, carrying into the next byte when the
        // offset passes 7. Example in mode 1: bytePos 1 and bitPos 6, skipping 11, give bytePos 2
        // and bitPos 9, then bytePos 3 and bitPos 1.
        int bytes = bitCount / 8;
        int newIndex = this.bitPos + bytes;
        this.bitPos = newIndex;
        int newOffset = bitCount - bytes * 8 + this.limit;
        this.limit = newOffset;
        if (newOffset > 7) {
          newIndex++;
          this.bitPos = newIndex;
          newOffset -= 8;
          this.limit = newOffset;
        }
        this.checkState();
        return;
      }
      default: {
        int bytes = bitCount / 8;
        int newBytePos = this.bytePos + bytes;
        this.bytePos = newBytePos;
        int newBitPos = bitCount - bytes * 8 + this.bitPos;
        this.bitPos = newBitPos;
        if (newBitPos > 7) {
          newBytePos++;
          this.bytePos = newBytePos;
          newBitPos -= 8;
          this.bitPos = newBitPos;
        }
        this.checkState();
        return;
      }
    }
  }

  public final void skipBytes(int count) {
    // Requires a byte-aligned position.
    StateChecks.checkState(this.bitPos == 0);
    this.bytePos += count;
    this.checkState();
  }

  public final int bitsLeft() {
    // Uses the mode-1 fields. Example: limit 4, bytePos 2 and bitPos 3 leave 2 * 8 - 3 = 13 bits.
    return (this.limit - this.bytePos) * 8 - this.bitPos;
  }
}
