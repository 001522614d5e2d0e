/*
 * Loads idp-shared through JNA and exposes one native function of three arguments returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding23 extends Library {

    IdpSharedBinding23 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding23.class);

    int _HXEFKZ3iqnXnHD8T3fHoq5(Object first, Object second, Object third);
}
