package util.nativeio;

import com.sun.jna.Memory;

import java.io.IOException;

/**
 * The arguments of one native call over two byte buffers (data, index), each passed with its
 * length: the buffers are written before the call and read back after it.
 * Written from its callers in util: only the members they use.
 */
public class NativeBuffer {

    private Memory data;
    private Memory index;
    private Integer dataLength;
    private Integer indexLength;

    public NativeBuffer() {}

    private static Memory copyOf(byte[] bytes) {
        Memory block = new Memory(Math.max(1, bytes.length));
        block.write(0, bytes, 0, bytes.length);
        return block;
    }

    private static void readBack(Memory block, byte[] into) {
        if (block != null) {
            block.read(0, into, 0, (int) Math.min(into.length, block.size()));
        }
    }

    public void writeDataBytes(byte[] a0) {
        data = copyOf(a0);
    }

    public void writeIndexBytes(byte[] a0) {
        index = copyOf(a0);
    }

    public void allocateData(int a0) {
        dataLength = a0;
    }

    public void allocateIndex(int a0) {
        indexLength = a0;
    }

    /** Makes the call; answers the library's result code. */
    public int readInt() throws java.io.IOException {
        if (data == null || index == null || dataLength == null || indexLength == null) {
            throw new IOException("argument not set");
        }
        return NativeCall.invoke(data, dataLength, index, indexLength);
    }

    public void readDataBytes(byte[] a0) {
        readBack(data, a0);
    }

    public void readIndexBytes(byte[] a0) {
        readBack(index, a0);
    }
}
