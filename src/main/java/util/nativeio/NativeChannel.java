package util.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeChannel {

    public NativeChannel() {}

    public void readFromBuffer(byte[] a0) {
    }

    public void readFromData(byte[] a0) {
    }

    public void readFromOut(byte[] a0) {
    }

    public int readInt() throws java.io.IOException {
        return 0;
    }

    public void reallocBuffer(int a0) {
    }

    public void reallocData(int a0) {
    }

    public void reallocOut(int a0) {
    }

    public void writeToBuffer(byte[] a0) {
    }

    public void writeToData(byte[] a0) {
    }

    public void writeToOut(byte[] a0) {
    }
}
