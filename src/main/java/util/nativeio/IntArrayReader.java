package util.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public class IntArrayReader {

    public IntArrayReader() {}

    public int[] getArray() {
        return new int[0];
    }

    public int getCount() throws java.io.IOException {
        return 0;
    }

    public void setInput(int[] a0) {
    }
}
