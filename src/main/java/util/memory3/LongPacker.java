package util.memory3;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

import util.nativeio.NativeCall;

/**
 * Packs the arguments of one native call into native buffers, one slot per argument in the
 * order the call takes them, makes the call through libidp-shared and reads its outputs back.
 * Written from its callers in util: only the members they use.
 */
public class LongPacker {

    private static final int SLOT_COUNT = 23;
    private static final int OUT_BYTES = 21;
    private static final int OUT_INTS = 22;

    private final Memory[] slots = new Memory[SLOT_COUNT];
    private int outBytesLength;
    private int outIntsLength;

    public LongPacker() {}

    private void putPointer(int slot, Pointer value) {
        Memory block = new Memory(Native.POINTER_SIZE);
        block.setPointer(0, value);
        slots[slot] = block;
    }

    private void putInt(int slot, int value) {
        Memory block = new Memory(Native.getNativeSize(int.class));
        block.setInt(0, value);
        slots[slot] = block;
    }

    private int putBytes(int slot, byte[] value) {
        if (value == null) {
            putPointer(slot, Pointer.NULL);
            return 0;
        }
        Memory block = new Memory(Math.max(1, value.length));
        block.write(0, value, 0, value.length);
        slots[slot] = block;
        return value.length;
    }

    public void storePointer(Pointer a0) {
        putPointer(0, a0);
    }

    public void setPointerValue(Pointer a0) {
        putPointer(1, a0);
    }

    public void writePointer(Pointer a0) {
        putPointer(2, a0);
    }

    public void writeIntToQuaternary(int a0) {
        putInt(3, a0);
    }

    public void writeInt(int a0) {
        putInt(4, a0);
    }

    public void writeInt2(int a0) {
        putInt(5, a0);
    }

    public void writePrimary(byte[] a0) {
        putBytes(6, a0);
    }

    public void writeIntToTertiary(int a0) {
        putInt(7, a0);
    }

    public void writeHeader(byte[] a0) {
        putBytes(8, a0);
    }

    public void writeIntToPrimary(int a0) {
        putInt(9, a0);
    }

    public void storeInt(int a0) {
        putInt(10, a0);
    }

    public void storeInt2(int a0) {
        putInt(11, a0);
    }

    public void writeBytes(byte[] a0) {
        putBytes(12, a0);
    }

    public void writePointerAlt(Pointer a0) {
        putPointer(12, a0);
    }

    public void writeIntToSecondary(int a0) {
        putInt(13, a0);
    }

    public void writeInt3(int a0) {
        putInt(14, a0);
    }

    public void writeBytes2(byte[] a0) {
        putBytes(15, a0);
    }

    public void chainInt(int a0) {
        putInt(16, a0);
    }

    public void writePayload(byte[] a0) {
        putBytes(17, a0);
    }

    public void writeInt4(int a0) {
        putInt(18, a0);
    }

    public void writeIntSlot(int a0) {
        putInt(19, a0);
    }

    public void allocateInt(int a0) {
        putInt(20, a0);
    }

    public void writeTrailer(byte[] a0) {
        outBytesLength = putBytes(OUT_BYTES, a0);
    }

    public void writeInts(int[] a0) {
        Memory block = new Memory(Math.max(1, a0.length) * (long) Native.getNativeSize(int.class));
        block.write(0, a0, 0, a0.length);
        slots[OUT_INTS] = block;
        outIntsLength = a0.length;
    }

    /** Makes the call with every slot packed; answers the library's result code. */
    public int readInt() throws IOException {
        for (Memory slot : slots) {
            if (slot == null) {
                throw new IOException("argument not packed");
            }
        }
        return NativeCall.invoke((Object[]) slots);
    }

    public byte[] readBytes() throws IOException {
        if (slots[OUT_BYTES] == null) {
            throw new IOException("output buffer not packed");
        }
        return slots[OUT_BYTES].getByteArray(0, outBytesLength);
    }

    public int[] readInts() throws IOException {
        if (slots[OUT_INTS] == null) {
            throw new IOException("output array not packed");
        }
        return slots[OUT_INTS].getIntArray(0, outIntsLength);
    }
}
