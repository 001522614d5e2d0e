/*
 * Loads the idp-shared library through JNA and exposes one native function of five arguments
 * returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding34 extends Library {

    IdpSharedBinding34 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding34.class);

    int _485a2wdgkUMxJrE8jurisT(Object first, Object second, Object third, Object fourth, Object fifth);
}
