/*
 * Loads the native idp-shared library through JNA and exposes one int-returning native function
 * taking seven arguments.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding08 extends Library {

    IdpSharedBinding08 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding08.class);

    int _4EsQEyLGwVSEE8teEMMV1b(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh);
}
