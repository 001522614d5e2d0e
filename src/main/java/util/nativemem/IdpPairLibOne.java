/*
 * Maps a two-argument idp-shared function to Java; JNA converts each Object argument by runtime
 * type.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpPairLibOne extends Library {
    IdpPairLibOne INSTANCE = Native.loadLibrary("idp-shared", IdpPairLibOne.class);
    int _61Fb47uRs8GoF8Gi6yrbsXpBFodFaMW9o(Object value, Object sig);
}
