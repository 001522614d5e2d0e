package util.auth.sdk.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeLongHolder {

    public NativeLongHolder() {}

    public int readInt() {
        return 0;
    }

    public long readLong(int a0) throws java.io.IOException {
        return 0;
    }

    public void writeLongs(long[] a0) {
    }
}
