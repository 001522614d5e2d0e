/*
 * Binds a two-argument int function of the idp-shared native library through JNA.
 */
package util.idpjna;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpPairLib extends Library {
    IdpPairLib INSTANCE = Native.loadLibrary("idp-shared", IdpPairLib.class);
    int _96GkERfKh1Emq3sBnmcaukMx9pT7B21Jf(Object first, Object second);
}
