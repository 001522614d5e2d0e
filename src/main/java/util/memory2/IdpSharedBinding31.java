/*
 * Loads idp-shared through JNA and exposes one native function of one argument returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding31 extends Library {

    IdpSharedBinding31 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding31.class);

    int _7zVZrrdH5sdDsH6xq9H1BbTncXPQDz6ktfnGJZhffTdw(Object first);
}
