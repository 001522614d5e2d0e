package util.nativeio;

import java.io.IOException;

import util.auth.core.nativeio.NativeBindings;

/**
 * Registers the entry callback (the native side asks it for the storage key) with libidp-shared.
 * Written from its callers in util: only the members they use.
 */
public class NativeCallbackHandle {
    private NativeBindings.Callbacks.ProcCallback callback;

    public NativeCallbackHandle() {}

    public void bindCallback(NativeBindings.Callbacks.ProcCallback a0) {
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
