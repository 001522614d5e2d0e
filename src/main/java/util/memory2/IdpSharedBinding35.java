/*
 * Loads idp-shared through JNA and exposes one native function taking two arguments, returning
 * int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding35 extends Library {

    IdpSharedBinding35 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding35.class);

    int _6jvE2QzWEhjapEQkshretLQ4mJf9BqAgLR96DLsxnums(Object first, Object second);
}
