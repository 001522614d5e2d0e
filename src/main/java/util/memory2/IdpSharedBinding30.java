/*
 * Loads the native idp-shared library through JNA when the interface initializes and exposes one
 * int-returning function taking seven arguments.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding30 extends Library {

    IdpSharedBinding30 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding30.class);

    int _3PhRVUSvQamutdqNkTKrcYxq5ip2zVpUQ(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh);
}
