/*
 * Loads idp-shared through JNA and exposes one native function of four arguments returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding28 extends Library {

    IdpSharedBinding28 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding28.class);

    int _485a2wdgkUNB5912LEdAfj(Object first, Object second, Object third, Object fourth);
}
