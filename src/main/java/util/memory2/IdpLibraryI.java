/*
 * JNA binding to idp-shared exposing one native function that takes three untyped arguments.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpLibraryI extends Library {
    IdpLibraryI INSTANCE = Native.loadLibrary("idp-shared", IdpLibraryI.class);

    int _3Jgfue26WunuLvAFbZWX25hZ5wfbTDUtk(Object arg0, Object arg1, Object arg2);
}
