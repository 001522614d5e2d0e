/*
 * Exposes one native two-argument function from idp-shared through a JNA-generated INSTANCE proxy.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpPairLibSix extends Library {
    IdpPairLibSix INSTANCE = Native.loadLibrary("idp-shared", IdpPairLibSix.class);
    int _DkBTj4BRKbc2ovQAvW9CfrGyk2AyFenzh(Object first, Object second);
}
