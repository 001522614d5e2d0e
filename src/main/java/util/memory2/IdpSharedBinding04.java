/*
 * Loads idp-shared through JNA and exposes one native function taking three arguments, returning
 * int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding04 extends Library {

    IdpSharedBinding04 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding04.class);

    int _GJ5BSbK7wmyduX8A7tWhnr(Object first, Object second, Object third);
}
