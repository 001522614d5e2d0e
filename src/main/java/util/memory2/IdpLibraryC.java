/*
 * JNA binding to idp-shared exposing one native function that takes four untyped arguments.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpLibraryC extends Library {
    IdpLibraryC INSTANCE = Native.loadLibrary("idp-shared", IdpLibraryC.class);

    int _8dmpoLxUjvwZG4E4CuZ1TXswr2Fms7YWj(Object arg0, Object arg1, Object arg2, Object arg3);
}
