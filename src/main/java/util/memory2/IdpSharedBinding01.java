/*
 * Loads the native idp-shared library through JNA and exposes one int-returning function of five
 * arguments.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding01 extends Library {

    IdpSharedBinding01 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding01.class);

    int _3PhRVUSvQamr8u3sSMggYjDUL4cjM7gBS(Object first, Object second, Object third, Object fourth, Object fifth);
}
