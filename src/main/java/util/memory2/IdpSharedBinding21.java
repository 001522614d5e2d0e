/*
 * Loads idp-shared through JNA and exposes one native function taking three arguments, returning
 * int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding21 extends Library {

    IdpSharedBinding21 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding21.class);

    int _GJ5BSbK7wmyNetuDqN6kYk(Object first, Object second, Object third);
}
