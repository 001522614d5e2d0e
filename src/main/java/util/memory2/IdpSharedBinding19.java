/*
 * Loads idp-shared through JNA and exposes one native function taking three arguments, returning
 * int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding19 extends Library {

    IdpSharedBinding19 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding19.class);

    int _N8uYUase6SMH7oryoUCCL4gXNZvUaHqG2(Object first, Object second, Object third);
}
