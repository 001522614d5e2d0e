/*
 * Loads idp-shared through JNA and exposes one native function of three arguments returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding32 extends Library {

    IdpSharedBinding32 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding32.class);

    int _8dmpoLxUjvwAkyjDV9RA1VT57JxC7Xac1(Object first, Object second, Object third);
}
