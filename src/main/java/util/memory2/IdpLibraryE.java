/*
 * JNA binding to idp-shared exposing one native function that takes five untyped arguments.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpLibraryE extends Library {
    IdpLibraryE INSTANCE = Native.loadLibrary("idp-shared", IdpLibraryE.class);

    int _beYsf2rmcjtSGLgnjNHtoLbsja63hSLM(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4);
}
