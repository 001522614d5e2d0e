/*
 * Loads the idp-shared library through JNA and exposes one native function of four arguments
 * returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding16 extends Library {

    IdpSharedBinding16 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding16.class);

    int _L7mUqYUQ9399j5bhdpnPBbFr2cMf7XgyQ(Object first, Object second, Object third, Object fourth);
}
