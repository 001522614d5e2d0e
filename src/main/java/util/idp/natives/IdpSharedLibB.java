/*
 * JNA binding that loads the native library idp-shared and exposes one int-returning entry point
 * taking four objects.
 */
package util.idp.natives;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedLibB extends Library {
    IdpSharedLibB INSTANCE = Native.loadLibrary("idp-shared", IdpSharedLibB.class);

    int _NfP6z1DeA5cubBAidiF4FjmbLBogpJYHQ(Object rsaContext, Object aesContext,
                                            Object pinContext, Object ecContext);
}
