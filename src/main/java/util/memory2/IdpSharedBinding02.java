/*
 * Loads the native idp-shared library through JNA and exposes one int-returning native function
 * taking five arguments.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding02 extends Library {

    IdpSharedBinding02 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding02.class);

    int _R2KnDcxvFjGUaR1cTGK1yk(Object first, Object second, Object third, Object fourth, Object fifth);
}
