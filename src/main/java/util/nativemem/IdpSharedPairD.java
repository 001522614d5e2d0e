/*
 * Maps a single two-argument native function from idp-shared, returning int, onto a JNA interface
 * instance.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedPairD extends Library
{
    IdpSharedPairD instance = Native.loadLibrary("idp-shared", IdpSharedPairD.class);

    int _CiqoUC3HNRmuwpHcRE2NsvgmjEMaozB5Guzbt8K8F94C(Object obj, Object obj1);
}
