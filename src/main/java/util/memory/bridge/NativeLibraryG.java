package util.memory.bridge;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * JNA binding to the idp-shared native library, loaded on interface initialization, with one
 * single-argument function.
 */
interface NativeLibraryG extends Library {
    NativeLibraryG instance = Native.loadLibrary("idp-shared", NativeLibraryG.class);

    int _21Yvzr5BDeksLHzvx8q9jDASxPu9q5dmYnqKaAQ58644(Object obj);
}
