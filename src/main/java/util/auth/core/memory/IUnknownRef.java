package util.auth.core.memory;

import com.sun.jna.Pointer;

import util.nativeio.NativeCall;

/**
 * A reference to a native object (a key handle), checked through libidp-shared.
 * Written from its callers in util: only the members they use.
 */
public class IUnknownRef {

    private Pointer handle;

    public IUnknownRef() {}

    public void storePointer(Pointer a0) {
        handle = a0;
    }

    /** True when the library accepts the handle (answers 0). */
    public boolean tryInitialize() {
        return handle != null && NativeCall.invoke(handle) == 0;
    }
}
