/*
 * JNA binding to idp-shared for a single two-argument native function returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpLibraryH extends Library {
    IdpLibraryH INSTANCE = Native.loadLibrary("idp-shared", IdpLibraryH.class);

    int _GHCTPQZAz7vPP6G2DNLeGnVoeAcAqno8E(Object arg0, Object arg1);
}
