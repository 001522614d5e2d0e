package util.nativeio;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeMemoryBridge {

    public NativeMemoryBridge() {}

    public void allocateAndReadInt() throws java.io.IOException {
    }

    public void registerCallback(util.callback2.ShutdownCallback a0) {
    }
}
