/*
 * JNA binding to idp-shared; JNA resolves the single four-argument method as the native symbol.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpLibraryB extends Library {
    IdpLibraryB INSTANCE = Native.loadLibrary("idp-shared", IdpLibraryB.class);

    int _65HMVkE1juVPNVnTJxJbhM(Object arg0, Object arg1, Object arg2, Object arg3);
}
