package util.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeBufferWriter {

    public NativeBufferWriter() {}

    public int readInt() throws java.io.IOException {
        return 0;
    }

    public void writeEncoded(String a0) {
    }

    public void writeText(String a0) {
    }
}
