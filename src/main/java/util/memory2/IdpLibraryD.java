/*
 * JNA binding to idp-shared; JNA resolves the one two-argument, int-returning method as the native
 * symbol.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpLibraryD extends Library {
    IdpLibraryD INSTANCE = Native.loadLibrary("idp-shared", IdpLibraryD.class);

    int _6dtEUkUM1WPMyciGXn8zgDr9r4df2K8siRogJfJrG6yc(Object arg0, Object arg1);
}
