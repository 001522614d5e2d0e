/*
 * JNA proxy for a two-argument native function in idp-shared, returning the function's int result.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpPairLibFour extends Library {
    IdpPairLibFour INSTANCE = Native.loadLibrary("idp-shared", IdpPairLibFour.class);
    int _CiqoUC3HNRmuwpHcRE2NsvXU6u5rjy8yaVnG6DsF7et8(Object verifier, Object value);
}
