/*
 * Loads the idp-shared library through JNA and exposes one native function taking three arguments,
 * returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding27 extends Library {

    IdpSharedBinding27 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding27.class);

    int _SaaYqhc2kv5eQS5C6CPqAxB81rX9MetuzFtbqP5JNFt(Object first, Object second, Object third);
}
