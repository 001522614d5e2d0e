/*
 * Binds a three-argument int function from the idp-shared native library, loaded through JNA.
 */
package util.idpjna;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpTripleLib extends Library {
    IdpTripleLib INSTANCE = Native.loadLibrary("idp-shared", IdpTripleLib.class);
    int _AUFaEesvDbATxSEtUHF3g399Wh9LWPnys(Object first, Object second, Object third);
}
