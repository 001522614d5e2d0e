/*
 * Loads the idp-shared library through JNA and exposes one native function of four arguments
 * returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding05 extends Library {

    IdpSharedBinding05 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding05.class);

    int _3Jgfue26WunuLvAFbZWX25dGbeVtGv75S(Object first, Object second, Object third, Object fourth);
}
