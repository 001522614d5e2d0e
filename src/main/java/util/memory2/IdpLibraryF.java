/*
 * JNA binding to idp-shared for a single two-argument native function returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpLibraryF extends Library {
    IdpLibraryF INSTANCE = Native.loadLibrary("idp-shared", IdpLibraryF.class);

    int _HekSnw3GYtWb3jCzbdYRmz(Object arg0, Object arg1);
}
