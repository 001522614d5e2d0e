/*
 * Binds a four-argument idp-shared function; JNA marshals each Object by its runtime type and
 * returns the native int.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpQuadLibTwo extends Library {
    IdpQuadLibTwo INSTANCE = Native.loadLibrary("idp-shared", IdpQuadLibTwo.class);
    int _BKxHrKWf2jSM2CHRHL3HSTib6JURRygUsroPQVFuXvwL(Object verifier, Object chrom, Object first, Object second);
}
