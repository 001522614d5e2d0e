package util.idp.natives;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;

/**
 * The arguments of one native cipher call: three pointers, two byte blocks and an int array that
 * the call updates. Reads follow all writes: the result code first, then the ints.
 * Written from its callers in util: only the members they use.
 */
public class NativeMemory {
    private Pointer first;
    private Pointer second;
    private Pointer third;
    private Memory bytes;
    private Memory byteArray;
    private Memory ints;
    private int intCount;

    public NativeMemory() {}

    private static Memory copyOf(byte[] value) {
        Memory block = new Memory(Math.max(1, value.length));
        block.write(0, value, 0, value.length);
        return block;
    }

    public void writePointer(Pointer a0) {
        first = a0;
    }

    public void writePointerAt(Pointer a0) {
        second = a0;
    }

    public void writeNative(Pointer a0) {
        third = a0;
    }

    public void writeBytes(byte[] a0) {
        bytes = copyOf(a0);
    }

    public void writeByteArray(byte[] a0) {
        byteArray = copyOf(a0);
    }

    public void writeInts(int[] a0) {
        ints = new Memory(Math.max(1, a0.length) * (long) Native.getNativeSize(int.class));
        ints.write(0, a0, 0, a0.length);
        intCount = a0.length;
    }

    /** Makes the call; answers the library's result code. */
    public int readInt() throws IOException {
        if (bytes == null || byteArray == null || ints == null) {
            throw new IOException("argument not set");
        }
        return IdpSharedLibC.INSTANCE._5CiaHm3ZgJ695YdWeYfpQvu3HNdnKpr7U(first, second, third, bytes, byteArray, ints, intCount);
    }

    public int[] readInts() throws IOException {
        if (ints == null) {
            throw new IOException("argument not set");
        }
        return ints.getIntArray(0, intCount);
    }
}
