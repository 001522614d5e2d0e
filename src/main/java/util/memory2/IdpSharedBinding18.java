/*
 * Loads idp-shared through JNA and exposes one native function of three arguments returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding18 extends Library {

    IdpSharedBinding18 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding18.class);

    int _L7mUqYUQ938o9nmnM7BjHfd2m5u9NEUe6(Object first, Object second, Object third);
}
