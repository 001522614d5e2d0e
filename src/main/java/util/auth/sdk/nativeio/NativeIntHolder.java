package util.auth.sdk.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeIntHolder {

    public NativeIntHolder() {}

    public int prepareBuffers() {
        return 0;
    }

    public int readInt(int a0) throws java.io.IOException {
        return 0;
    }

    public void writeInts(int[] a0) {
    }
}
