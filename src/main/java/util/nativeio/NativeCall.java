package util.nativeio;

import com.sun.jna.Library;

import util.nativemem.IdpShared;

/**
 * A call into libidp-shared whose export name was lost with the SDK's obfuscation: it goes to the
 * library's catch-all export, with the arguments packed by the caller.
 */
public final class NativeCall {
    interface Export extends Library {
        int invoke(Object... args);
    }

    private static final Export LIBRARY = IdpShared.bind(Export.class);

    private NativeCall() {
    }

    /** Makes the call; answers the library's result code. */
    public static int invoke(Object... args) {
        return LIBRARY.invoke(args);
    }
}
