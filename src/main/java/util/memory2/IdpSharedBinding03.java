/*
 * Loads idp-shared through JNA and exposes one native function of three arguments returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding03 extends Library {

    IdpSharedBinding03 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding03.class);

    int _3Jgfue26Wuo6TmeELr1jx2A6XHuKWCnDi(Object first, Object second, Object third);
}
