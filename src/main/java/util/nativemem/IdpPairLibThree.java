/*
 * Binds a two-argument idp-shared function; calling it on INSTANCE invokes the native symbol of
 * that name.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpPairLibThree extends Library {
    IdpPairLibThree INSTANCE = Native.loadLibrary("idp-shared", IdpPairLibThree.class);
    int _EzJNCd7C4zte2tJhkNV1iUotaPmyebF7b(Object value, Object sig);
}
