/*
 * JNA binding that loads the native library idp-shared and exposes one int-returning entry point
 * taking seven objects.
 */
package util.idp.natives;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedLibC extends Library {
    IdpSharedLibC INSTANCE = Native.loadLibrary("idp-shared", IdpSharedLibC.class);

    int _5CiaHm3ZgJ695YdWeYfpQvu3HNdnKpr7U(Object ecPoint, Object rsaPrivate, Object hashOutput,
                                             Object tlvEncoded, Object transport, Object rsaPublic, Object taskQueue);
}
