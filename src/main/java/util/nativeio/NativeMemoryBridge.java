package util.nativeio;

import java.io.IOException;

/**
 * Registers a shutdown callback with libidp-shared.
 * Written from its callers in util: only the members they use.
 */
public class NativeMemoryBridge {
    private util.callback2.ShutdownCallback callback;

    public NativeMemoryBridge() {}

    public void registerCallback(util.callback2.ShutdownCallback a0) {
        callback = a0;
    }

    public void allocateAndReadInt() throws java.io.IOException {
        if (callback == null) {
            throw new IOException("callback not bound");
        }
        NativeCall.invoke(callback);
    }
}
