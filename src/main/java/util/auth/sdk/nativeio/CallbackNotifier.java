package util.auth.sdk.nativeio;

import java.io.IOException;

import util.nativeio.NativeCall;

/**
 * Hands a shutdown callback to libidp-shared.
 * Written from its callers in util: only the members they use.
 */
public class CallbackNotifier {
    private util.callback2.ShutdownCallback callback;

    public CallbackNotifier() {}

    public void bindCallback(util.callback2.ShutdownCallback a0) {
        callback = a0;
    }

    /** Makes the call; answers the library's result code. */
    public int readInt() throws java.io.IOException {
        if (callback == null) {
            throw new IOException("callback not bound");
        }
        return NativeCall.invoke(callback);
    }
}
