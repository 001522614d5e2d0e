/*
 * Two-argument binding into idp-shared; Native.loadLibrary builds INSTANCE when this interface is
 * initialized.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpPairLibTwo extends Library {
    IdpPairLibTwo INSTANCE = Native.loadLibrary("idp-shared", IdpPairLibTwo.class);
    int _D77kJfwkbn5UJDdtnZxnBCnmPSud6pvzkiw8p5Y8Hv6E(Object value, Object sig);
}
