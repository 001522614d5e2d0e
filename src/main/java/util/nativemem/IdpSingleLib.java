/*
 * Binds a one-argument int function from idp-shared through JNA.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSingleLib extends Library {
    IdpSingleLib INSTANCE = Native.loadLibrary("idp-shared", IdpSingleLib.class);
    int _LxszSeRZ2Ex3wW4X3CcYHiaQTbjcb3QK4(Object what);
}
