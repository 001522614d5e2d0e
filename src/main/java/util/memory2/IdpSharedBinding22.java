/*
 * Loads the idp-shared library through JNA and exposes one native function of five arguments
 * returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding22 extends Library {

    IdpSharedBinding22 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding22.class);

    int _NoGu4tgQuPidc9uopBhKYjVKsx4xxxEBZ(Object first, Object second, Object third, Object fourth, Object fifth);
}
