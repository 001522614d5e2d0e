package util.memory.bridge;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * JNA binding to the idp-shared native library, loaded on interface initialization, with one
 * two-argument function.
 */
interface NativeLibraryE extends Library {
    NativeLibraryE instance = Native.loadLibrary("idp-shared", NativeLibraryE.class);

    int _BG759FoMuwoioy3cqUEZanfHdUFzaefk(Object obj, Object obj2);
}
