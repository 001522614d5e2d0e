/*
 * Binds, through JNA, one single-argument int-returning native function from the idp-shared
 * library.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedSingle extends Library
{
    IdpSharedSingle instance = Native.loadLibrary("idp-shared", IdpSharedSingle.class);

    int _DkBTj4BRKbbyREyEHwpkfuh7KGuMUikYw(Object obj);
}
