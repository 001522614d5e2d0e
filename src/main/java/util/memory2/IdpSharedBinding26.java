/*
 * Loads the idp-shared library through JNA and exposes one native function of three arguments
 * returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding26 extends Library {

    IdpSharedBinding26 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding26.class);

    int _SaaYqhc2kv9QJiPtz4d6ynFhquE3VCdYYJFDbTZ69zE(Object first, Object second, Object third);
}
