/*
 * Loads idp-shared through JNA and exposes one native function of three arguments returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding09 extends Library {

    IdpSharedBinding09 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding09.class);

    int _3Jgfue26Wunnn7vWcJ6dVhHDqM9UWS3kP(Object first, Object second, Object third);
}
