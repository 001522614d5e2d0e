/*
 * Binds, through JNA, one four-argument native function returning int from the idp-shared native
 * library.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedQuad extends Library
{
    IdpSharedQuad instance = Native.loadLibrary("idp-shared", IdpSharedQuad.class);

    int _Pvqh2WuDrZ4AR2Cehsv47oiUgAmeDJGPU(Object obj, Object obj1, Object obj2, Object obj3);
}
