/*
 * Declares a two-argument int call into idp-shared; JNA resolves the exported symbol by the method
 * name.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpPairLibFive extends Library {
    IdpPairLibFive INSTANCE = Native.loadLibrary("idp-shared", IdpPairLibFive.class);
    int _BKxHrKWf2jSHBhEuwiYjwNtLjhH7cJhf9f8v5zgsq1C1(Object value, Object sig);
}
