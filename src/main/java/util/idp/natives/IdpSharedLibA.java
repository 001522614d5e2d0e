/*
 * JNA binding that loads the native library idp-shared and exposes one int-returning entry point
 * taking four objects.
 */
package util.idp.natives;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedLibA extends Library {
    IdpSharedLibA INSTANCE = Native.loadLibrary("idp-shared", IdpSharedLibA.class);

    int _NfP6z1DeA5cXt7GLP1z9V9ndVcaUEr62b(Object queue, Object secrets,
                                            Object clockHint, Object tlvBuffer);
}
