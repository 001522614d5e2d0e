/*
 * Loads idp-shared through JNA and exposes one native function taking three arguments, returning
 * int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding29 extends Library {

    IdpSharedBinding29 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding29.class);

    int _485a2wdgkUMw4jieszJwxr(Object first, Object second, Object third);
}
