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

    public void writeDataBytes(byte[] a0) {
        data = NativeCall.copyOf(a0);
    }

    public void writeIndexBytes(byte[] a0) {
        index = NativeCall.copyOf(a0);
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
        NativeCall.readBack(data, a0);
    }

    public void readIndexBytes(byte[] a0) {
        NativeCall.readBack(index, a0);
    }
}
