/*
 * Loads the idp-shared library through JNA and exposes one native function taking three arguments,
 * returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding12 extends Library {

    IdpSharedBinding12 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding12.class);

    int _KtGpiBpRci1thW7QcBtvPcMNLNZhRkDpdqyaL49ARDSyEpSWuMuxUK(Object first, Object second, Object third);
}
