/*
 * Binds, through JNA, one two-argument native function returning int from the idp-shared library.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedPair extends Library
{
    IdpSharedPair instance = Native.loadLibrary("idp-shared", IdpSharedPair.class);

    int _Gss9mxWU1ksyzFpEtFC3h4woLXPSky8A8(Object obj, Object obj1);
}
