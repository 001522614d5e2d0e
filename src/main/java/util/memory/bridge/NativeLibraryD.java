package util.memory.bridge;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * JNA binding to the idp-shared native library exposing one two-argument int function.
 */
interface NativeLibraryD extends Library {
    NativeLibraryD instance = Native.loadLibrary("idp-shared", NativeLibraryD.class);

    int _CeEujnyUXAuQjtbKRxxzjy(Object obj, Object obj2);
}
