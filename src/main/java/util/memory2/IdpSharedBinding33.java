/*
 * Loads the idp-shared library through JNA and exposes one native function taking three arguments,
 * returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding33 extends Library {

    IdpSharedBinding33 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding33.class);

    int _2hhFvpN1PJeqTd7UbXNUqAqLJ3AH17Km7KapoHWKAjLM(Object first, Object second, Object third);
}
