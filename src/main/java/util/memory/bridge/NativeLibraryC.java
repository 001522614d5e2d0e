package util.memory.bridge;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * JNA binding to the idp-shared native library exposing one two-argument int function.
 */
interface NativeLibraryC extends Library {
    NativeLibraryC instance = Native.loadLibrary("idp-shared", NativeLibraryC.class);

    int _5xBsUMCziYDCQHDBGkL1Sc(Object obj, Object obj2);
}
