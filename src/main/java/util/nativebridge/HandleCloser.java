package util.nativebridge;

import util.nativeio.NativeCall;

/**
 * Closes an OTP session handle in libidp-shared.
 * Written from its callers in util: only the members they use.
 */
public enum HandleCloser {
    INSTANCE;

    public void closeHandle(com.sun.jna.Pointer a0) {
        NativeCall.invoke(a0);
    }
}
