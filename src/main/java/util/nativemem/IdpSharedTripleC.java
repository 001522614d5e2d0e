/*
 * Maps a single three-argument native function from idp-shared, returning int, onto a JNA proxy
 * for Java callers.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedTripleC extends Library
{
    IdpSharedTripleC instance = Native.loadLibrary("idp-shared", IdpSharedTripleC.class);

    int _HQ38T9VjVMign41bXsnpZntNzmPfLPnde(Object obj, Object obj1, Object obj2);
}
