package util.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeBuffer {

    public NativeBuffer() {}

    public void allocateData(int a0) {
    }

    public void allocateIndex(int a0) {
    }

    public void readDataBytes(byte[] a0) {
    }

    public void readIndexBytes(byte[] a0) {
    }

    public int readInt() throws java.io.IOException {
        return 0;
    }

    public void writeDataBytes(byte[] a0) {
    }

    public void writeIndexBytes(byte[] a0) {
    }
}
