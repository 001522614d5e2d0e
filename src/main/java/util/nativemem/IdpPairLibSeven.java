/*
 * Loads idp-shared through JNA and exposes one two-argument function returning int.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpPairLibSeven extends Library {
    IdpPairLibSeven INSTANCE = Native.loadLibrary("idp-shared", IdpPairLibSeven.class);
    int _7n9w1VQQ9t1sFpBUPoUvQ9(Object value, Object sig);
}
