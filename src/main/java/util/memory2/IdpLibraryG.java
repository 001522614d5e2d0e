/*
 * JNA binding to idp-shared; JNA resolves the one three-argument, int-returning method as the
 * native symbol.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpLibraryG extends Library {
    IdpLibraryG INSTANCE = Native.loadLibrary("idp-shared", IdpLibraryG.class);

    int _3PhRVUSvQamu2P4UesC5HrihNszNFXKoH(Object arg0, Object arg1, Object arg2);
}
