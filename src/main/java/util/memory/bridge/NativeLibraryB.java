package util.memory.bridge;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * JNA binding to the idp-shared native library exposing one single-argument int function.
 */
interface NativeLibraryB extends Library {
    NativeLibraryB instance = Native.loadLibrary("idp-shared", NativeLibraryB.class);

    int _BG759FoMuwoioy3cqUEZaV7jBWFHW9rg(Object obj);
}
