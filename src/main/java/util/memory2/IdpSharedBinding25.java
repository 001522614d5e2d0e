/*
 * Loads idp-shared through JNA and exposes one native function taking three arguments, returning
 * int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding25 extends Library {

    IdpSharedBinding25 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding25.class);

    int _KQXQD6aDkZpVatBQjLDymvWK6VzUSJdPN(Object first, Object second, Object third);
}
