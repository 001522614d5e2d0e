/*
 * Loads the idp-shared library through JNA and exposes one native function taking three arguments,
 * returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding17 extends Library {

    IdpSharedBinding17 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding17.class);

    int _5AKvUgfFvxTJ5HK3QPtPq3hG6N7t6oYCtTLxgLuUpT8hzNtNsAQSoHN(Object first, Object second, Object third);
}
