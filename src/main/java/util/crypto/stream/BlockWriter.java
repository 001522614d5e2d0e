/*
 * Collects bytes into a fixed buffer and hands each full block to the subclass's processBlock.
 * finish pads the data, then passes the bit length to appendLength before calling compressBlock.
 * write first completes a partly filled buffer, then processes whole runs straight from the
 * caller's array, then buffers the tail. writeByte is the one place where the internal buffer is
 * flushed. byteCount and bufferOffset carry state between calls, and reset zeroes both.
 */
package util.crypto.stream;

import util.math.BitOps;

public abstract class BlockWriter implements BlockChannel {
    // control-flow counters; several parity checks below depend on them
    private static int flowState = 1;
    private static int flowCounter = 0;

    /**
     * The length of this buffer, not getBlockSize, sets the flush point in writeByte and the
     * threshold for direct processing in write, so blocks here are 4 bytes.
     */
    private byte[] buffer = new byte[4];
    /**
     * Total bytes accepted, counting both buffered bytes and bytes processed straight from caller
     * arrays; finish turns it into a bit length.
     */
    private long byteCount;
    /**
     * Index of the next free slot in buffer; 0 means no partial block is pending.
     */
    private int bufferOffset;

    /**
     * Receives the bit length that finish computes before any padding is written.
     */
    public abstract void appendLength(long bitLength);

    public abstract void compressBlock();

    /**
     * Called either with the internal buffer at offset 0 or with the caller's array at the current
     * write position.
     */
    public abstract void processBlock(byte[] block, int offset);

    @Override // util.crypto.stream.BlockChannel
    public int getBlockSize() {
        int next = flowCounter;
        int i = ((next | 65) << 1) - (next ^ 65);
        flowState = i % 128;
        int i2 = i % 2;
        int i3 = next & 87;
        int i4 = (((next ^ 87) | i3) << 1) - ~-((next | 87) & ~i3) - 1;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return 64;
    }

    @Override // util.crypto.stream.ByteChannel
    public void reset() {
        // Clears byteCount and bufferOffset. It then zeroes buffer from a start index up to its
        // end, and the start is 0 when flowCounter + 5 is odd and 1 otherwise. The step expression
        // at the end of the loop reduces to index + 1.
        int next = flowCounter;
        int i = (next & 5) + (next | 5);
        int i2 = i % 128;
        flowState = i2;
        int index;
        if (i % 2 != 0) {
            this.byteCount = 0;
            this.bufferOffset = 0;
            index = 0;
        } else {
            this.byteCount = 0;
            this.bufferOffset = 0;
            index = 1;
        }
        int i3 = (i2 ^ 45) + ((i2 & 45) << 1);
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        while (true) {
            byte[] bs = this.buffer;
            if (index >= bs.length) {
                int i5 = flowState;
                int i6 = (i5 ^ 84) + ((i5 & 84) << 1);
                int i7 = ((i6 | -1) << 1) - ~i6;
                flowCounter = i7 % 128;
                if (i7 % 2 == 0) {
                    return;
                }
                throw null;
            }
            int next2 = flowState;
            int i8 = next2 & 103;
            int i9 = ((next2 ^ 103) | i8) << 1;
            int i10 = -((next2 | 103) & ~i8);
            int i11 = (i9 & i10) + (i10 | i9);
            int i12 = i11 % 128;
            flowCounter = i12;
            int i13 = i11 % 2;
            bs[index] = 0;
            int i14 = index & 107;
            int i15 = -(-((index ^ 107) | i14));
            int i16 = ((i14 | i15) << 1) - (i14 ^ i15) - 104 - 1;
            index = ((i16 | -1) << 1) - ~i16;
            int i17 = i12 & 19;
            int i18 = (i12 | 19) & ~i17;
            int i19 = i17 << 1;
            int i20 = (i18 & i19) + (i19 | i18);
            flowState = i20 % 128;
            int i21 = i20 % 2;
        }
    }

    @Override // util.crypto.stream.ByteChannel
    public void write(byte[] data, int posn, int len) {
        // Phase one runs while a partial block is pending: bytes go one at a time through
        // writeByte, so the buffer is completed and flushed before any direct processing. It stops
        // early if len runs out.
        while (this.bufferOffset != 0) {
            int next = flowState;
            int i = (next ^ 13) + ((next & 13) << 1);
            flowCounter = i % 128;
            int i2 = i % 2;
            if (len <= 0) {
                break;
            }
            int i3 = (next ^ 68) + ((next & 68) << 1);
            int i4 = ((i3 | -1) << 1) - ~i3;
            flowCounter = i4 % 128;
            if (i4 % 2 != 0) {
                writeByte(data[posn]);
                int i5 = ((posn | -8) << 1) - (posn ^ -8);
                posn = ((i5 | 106) << 1) - (i5 ^ 106);
                len += 18;
                int i6 = len - 1;
                int i7 = ((i6 | -1) << 1) - ~i6;
                int i8 = i7 & 75;
                int i9 = ((i7 ^ 75) | i8) << 1;
                int i10 = -((i7 | 75) & ~i8);
                len = (i9 ^ i10) + ((i9 & i10) << 1);
            } else {
                writeByte(data[posn]);
                // Net effect of this branch: posn + 1 (7 added here, 6 taken off at the end) and
                // len - 1, since the len expression reduces to (len + 78) - 78 - 1.
                posn += 7;
                int i5 = (len & ~78) | (~len & 78);
                int i6 = (len & 78) << 1;
                int i7 = (i5 & i6) + (i5 | i6);
                int i8 = (i7 & 78) | (~i7 & ~78);
                int i9 = -(-((i7 & ~78) << 1));
                len = ((i8 | i9) << 1) - (i8 ^ i9);
                posn = (posn & ~0) + (posn | -1) - 4 - 0 - 1;
            }
        }
        // Phase two starts with the buffer empty and processes whole runs straight from data,
        // moving posn and byteCount on by buffer.length each time. The test is strict, so with len
        // 8 one run of 4 is processed here and the final 4 go through writeByte, which then
        // flushes them.
        while (len > this.buffer.length) {
            int next2 = flowState;
            int i12 = next2 & 1;
            int i13 = ((next2 ^ 1) | i12) << 1;
            int i14 = -((next2 | 1) & ~i12);
            int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
            flowCounter = i15 % 128;
            int i16 = i15 % 2;
            processBlock(data, posn);
            byte[] bs = this.buffer;
            int i17 = -(-bs.length);
            int i18 = -((~i17 & ~0) | (i17 & 0));
            // i18 is bs.length + 1, and the trailing - 1 cancels the extra one, so posn becomes
            // posn + bs.length.
            posn = ((posn | i18) << 1) - (posn ^ i18) - 0 - 1;
            int i19 = -bs.length;
            int i20 = len & i19;
            int i21 = (len | i19) & ~i20;
            int i22 = i20 << 1;
            // Reduces to len - bs.length.
            len = ((i21 & i22) << 1) + (i21 ^ i22);
            this.byteCount += (long) bs.length;
            int i23 = flowState;
            int i24 = i23 & 43;
            int i25 = (i23 ^ 43) | i24;
            int i26 = ((i24 | i25) << 1) - (i25 ^ i24);
            flowCounter = i26 % 128;
            int i27 = i26 % 2;
        }
        // Phase three buffers the remaining bytes, at most buffer.length of them, one by one; the
        // len expression below reduces to len - 1.
        while (len > 0) {
            int next3 = flowCounter;
            int i28 = ((next3 | 16) << 1) - (next3 ^ 16);
            int i29 = (i28 & ~0) + (i28 | -1);
            flowState = i29 % 128;
            int i30 = i29 % 2;
            writeByte(data[posn]);
            posn++;
            int i31 = ~len;
            int i32 = ((len & ~0) | i31) << 1;
            int i33 = -((len & 0) | (i31 & ~0));
            len = (i33 | i32) + (i32 & i33);
            int i34 = flowState;
            int i35 = ((i34 & ~73) | (~i34 & 73)) + ((i34 & 73) << 1);
            flowCounter = i35 % 128;
            int i36 = i35 % 2;
        }
        int i37 = flowCounter + 61 - 1;
        int i38 = ~i37 + ((i37 & ~0) << 1);
        flowState = i38 % 128;
        int i39 = i38 % 2;
    }

    /**
     * Stores b at bufferOffset and advances the offset. When the offset reaches buffer.length, the
     * buffer is passed to processBlock(buffer, 0) and the offset goes back to 0. byteCount grows
     * by one every time, after any flush.
     */
    public void writeByte(byte b) {
        int next = flowCounter;
        int i = ((next | 25) << 1) - (next ^ 25);
        int i2 = i % 128;
        flowState = i2;
        filled: {
            if (i % 2 == 0) {
                byte[] bs = this.buffer;
                int offset = this.bufferOffset;
                int newOffset = this.bufferOffset = offset << 1;
                bs[offset] = b;
                if (newOffset != bs.length) {
                    break filled;
                }
            } else {
                byte[] bs = this.buffer;
                int offset = this.bufferOffset;
                int i3 = offset & 1;
                int i4 = (offset ^ 1) | i3;
                // (offset & 1) + (offset | 1) equals offset + 1.
                int newOffset = this.bufferOffset = (i3 & i4) + (i3 | i4);
                bs[offset] = b;
                if (newOffset != bs.length) {
                    break filled;
                }
            }
            // buffer is full: hand it to the block processor and start over
            int sum = BitOps.combine((i2 | 28) << 1, i2 ^ 28, 0, 1);
            flowCounter = sum % 128;
            int i5 = sum % 2;
            processBlock(this.buffer, 0);
            this.bufferOffset = 0;
            int i6 = flowState;
            int i7 = ((i6 | 51) << 1) - ((~i6 & 51) | (i6 & ~51));
            flowCounter = i7 % 128;
            int i8 = i7 % 2;
        }
        this.byteCount += 1L;
        int next2 = flowCounter;
        int i9 = ((next2 | 44) << 1) - (next2 ^ 44) - 1;
        flowState = i9 % 128;
        int i10 = i9 % 2;
    }

    /**
     * bitLength is taken from byteCount before the pad byte and zeros are written, because
     * writeByte keeps adding to byteCount. On the odd-parity path it is byteCount << 3 and the pad
     * byte is -128 (0x80); for example, 5 bytes give 40 bits.
     */
    public void finish() {
        int i = flowCounter;
        int i2 = (i ^ 37) - ~-(-((i & 37) << 1)) - 1;
        flowState = i2 % 128;
        int i3 = i2 % 2 == 0 ? 20 : 99;
        int pad = 3;
        long bitLength;
        if (i3 != 99) {
            bitLength = this.byteCount >> 4;
        } else {
            bitLength = this.byteCount << 3;
            pad = -128;
        }
        writeByte((byte) pad);
        int next = flowCounter;
        int i4 = next & 35;
        int i5 = -(-((next ^ 35) | i4));
        int i6 = (i4 & i5) + (i5 | i4);
        flowState = i6 % 128;
        int i7 = i6 % 2;
        // Writes zeros until the buffer flushes and bufferOffset is back at 0. With a 4-byte
        // buffer and 5 bytes written, the pad byte goes to slot 1, zeros go to slots 2 and 3, and
        // the block is flushed. If the pad byte itself fills the buffer, no zeros are written.
        while (this.bufferOffset != 0) {
            int next2 = flowCounter;
            int i8 = next2 & 85;
            int i9 = -(-((next2 ^ 85) | i8));
            int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
            flowState = i10 % 128;
            int i11 = i10 % 2;
            writeByte((byte) 0);
            int next3 = flowState;
            int i12 = (next3 ^ 116) + ((next3 & 116) << 1) - 1;
            flowCounter = i12 % 128;
            int i13 = i12 % 2;
        }
        // Runs only after the last padded block has been processed; compressBlock comes after
        // appendLength.
        appendLength(bitLength);
        compressBlock();
        int i14 = flowCounter;
        int i15 = ((i14 | 102) << 1) - (i14 ^ 102);
        int i16 = (i15 & ~0) + (i15 | -1);
        flowState = i16 % 128;
        if (i16 % 2 != 0) {
            return;
        }
        throw null;
    }

}
