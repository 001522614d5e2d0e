/*
 * Loads idp-shared through JNA and exposes one native function taking two arguments, returning
 * int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding15 extends Library {

    IdpSharedBinding15 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding15.class);

    int _AUFaEesvDbAeKJowwBEmRfBb91RAYfd1D(Object first, Object second);
}
