/*
 * Binds a three-argument idp-shared function; the method name is the native symbol JNA looks up.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpTripleLibThree extends Library {
    IdpTripleLibThree INSTANCE = Native.loadLibrary("idp-shared", IdpTripleLibThree.class);
    int _6nU55nc8ytFfLCcUTmig159MEsVK1ApL9(Object verifier, Object sig, Object what);
}
