/*
 * Loads idp-shared through JNA and exposes one native function taking three arguments, returning
 * int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding06 extends Library {

    IdpSharedBinding06 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding06.class);

    int _2JVUiEpN6WLDeCuTpcvVD9(Object first, Object second, Object third);
}
