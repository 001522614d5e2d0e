/*
 * Binds a four-argument int function of the idp-shared native library; JNA loads it into INSTANCE.
 */
package util.idpjna;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpQuadLib extends Library {
    IdpQuadLib INSTANCE = Native.loadLibrary("idp-shared", IdpQuadLib.class);
    int _JKb4n2Qq1jBViXvQBCeW3wyNRAs9bYiwU(Object first, Object second, Object third, Object fourth);
}
