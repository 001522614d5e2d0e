/*
 * JNA binding to the native idp-shared library, exposing one entry point that takes eight
 * arguments and returns an int.
 */
package util.memory3;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedLib8 extends Library {

  IdpSharedLib8 library = Native.loadLibrary("idp-shared", IdpSharedLib8.class);

  int _3HGi4QCmHN7ogtzC4U3gw1(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8);

}
