/*
 * Binds a six-argument idp-shared native function; INSTANCE is the JNA proxy that forwards calls
 * and returns its int.
 */
package util.nativemem;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSextLib extends Library {
    IdpSextLib INSTANCE = Native.loadLibrary("idp-shared", IdpSextLib.class);
    int _HQ38T9VjVMign41bXsnpZnWVU9L2mB7T1(Object value, Object chrom, Object jsonPack, Object sig,
                                           Object but, Object license);
}
