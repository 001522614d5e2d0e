/*
 * JNA binding to the idp-shared native library exposing one two-argument int function.
 */
package util.memory.bridge;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface NativeLibraryA extends Library {
    NativeLibraryA instance = Native.loadLibrary("idp-shared", NativeLibraryA.class);

    int _21Yvzr5BDeksLHzvx8q9jDASxPu9q5dmYwSfaQCDq4m8(Object obj, Object obj2);
}
