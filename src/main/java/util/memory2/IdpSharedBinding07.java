/*
 * Loads idp-shared through JNA and exposes one native function taking a single argument, returning
 * int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding07 extends Library {

    IdpSharedBinding07 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding07.class);

    int _8mwu7kFB86euyaT1soc7ifrJGYYhPDw4w(Object first);
}
