/*
 * JNA binding to the idp-shared library for one two-argument, int-returning native function.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpLibraryA extends Library {
    IdpLibraryA INSTANCE = Native.loadLibrary("idp-shared", IdpLibraryA.class);

    int _5nNjX7xDEpGR5BqV8q9Dvg(Object arg0, Object arg1);
}
