/*
 * JNA binding that loads the native idp-shared library and exposes one four-argument entry point
 * returning int.
 */
package util.memory3;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedLib4 extends Library {

  IdpSharedLib4 library = Native.loadLibrary("idp-shared", IdpSharedLib4.class);

  int _83GRp1fHQTXy9Q7iUzAdaaGFGjTe5rTuz(Object o1, Object o2, Object o3, Object o4);

}
