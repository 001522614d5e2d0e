/*
 * Exposes one native two-argument function of the idp-shared library to Java through a JNA proxy
 * instance.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedPairC extends Library
{
    IdpSharedPairC instance = Native.loadLibrary("idp-shared", IdpSharedPairC.class);

    int _EzJNCd7C4ztiu1uqd7G9zYv4TtwUtWFo4(Object obj, Object obj1);
}
