/*
 * Loads the idp-shared library through JNA and exposes one native function of four arguments
 * returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding11 extends Library {

    IdpSharedBinding11 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding11.class);

    int _KQXQD6aDkZpT6vU1b4oc9LkqTMbgYSruH(Object first, Object second, Object third, Object fourth);
}
