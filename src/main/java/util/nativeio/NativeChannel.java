package util.nativeio;

import com.sun.jna.Memory;

import java.io.IOException;

/**
 * The arguments of one native call over three byte buffers (data, buffer, out), each passed with
 * its length: the buffers are written before the call and read back after it.
 * Written from its callers in util: only the members they use.
 */
public class NativeChannel {

    private Memory data;
    private Memory buffer;
    private Memory out;
    private Integer dataLength;
    private Integer bufferLength;
    private Integer outLength;

    public NativeChannel() {}

    public void writeToData(byte[] a0) {
        data = NativeCall.copyOf(a0);
    }

    public void writeToBuffer(byte[] a0) {
        buffer = NativeCall.copyOf(a0);
    }

    public void writeToOut(byte[] a0) {
        out = NativeCall.copyOf(a0);
    }

    public void reallocData(int a0) {
        dataLength = a0;
    }

    public void reallocBuffer(int a0) {
        bufferLength = a0;
    }

    public void reallocOut(int a0) {
        outLength = a0;
    }

    /** Makes the call; answers the library's result code. */
    public int readInt() throws java.io.IOException {
        if (data == null || buffer == null || out == null
                || dataLength == null || bufferLength == null || outLength == null) {
            throw new IOException("argument not set");
        }
        return NativeCall.invoke(data, dataLength, buffer, bufferLength, out, outLength);
    }

    public void readFromData(byte[] a0) {
        NativeCall.readBack(data, a0);
    }

    public void readFromBuffer(byte[] a0) {
        NativeCall.readBack(buffer, a0);
    }

    public void readFromOut(byte[] a0) {
        NativeCall.readBack(out, a0);
    }
}
