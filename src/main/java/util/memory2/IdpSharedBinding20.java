/*
 * Loads idp-shared through JNA and exposes one native function of three arguments returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding20 extends Library {

    IdpSharedBinding20 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding20.class);

    int _4kFxKYx8fA4CZE3rdU46QuNhMKCaSF1K7(Object first, Object second, Object third);
}
