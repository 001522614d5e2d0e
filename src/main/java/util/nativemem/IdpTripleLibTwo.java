/*
 * Three-argument JNA binding into idp-shared; INSTANCE forwards each call and returns the native
 * int result.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpTripleLibTwo extends Library {
    IdpTripleLibTwo INSTANCE = Native.loadLibrary("idp-shared", IdpTripleLibTwo.class);
    int _EzJNCd7C4ztYR4RE296aM3ZnrocNYzGwa(Object chrom, Object jsonPack, Object sig);
}
