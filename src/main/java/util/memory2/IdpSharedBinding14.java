/*
 * Loads the idp-shared library through JNA and exposes one native function taking four arguments,
 * returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding14 extends Library {

    IdpSharedBinding14 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding14.class);

    int _F2Q8SjfKJL7nxcwYh1jpAKL9HaWpn43Kh(Object first, Object second, Object third, Object fourth);
}
