/*
 * Declares a JNA binding to a single two-argument int-returning function in the idp-shared native
 * library.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedPairB extends Library
{
    IdpSharedPairB instance = Native.loadLibrary("idp-shared", IdpSharedPairB.class);

    int _EzJNCd7C4ztUqSMTaXQfQmBjwBVGQN9SD(Object obj, Object obj1);
}
