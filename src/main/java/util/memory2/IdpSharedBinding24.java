/*
 * Loads the native idp-shared library through JNA when the interface initializes and exposes one
 * int-returning function of seven arguments.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding24 extends Library {

    IdpSharedBinding24 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding24.class);

    int _H6NMsHCECAAZHD38Sk7BCoPnGQ5kzWnstkGuBAGZdRat(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh);
}
