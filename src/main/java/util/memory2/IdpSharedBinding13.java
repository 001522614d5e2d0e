/*
 * Loads the idp-shared library through JNA and exposes one native function of three arguments
 * returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding13 extends Library {

    IdpSharedBinding13 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding13.class);

    int _KtGpiBpRci4fZtkfPrcrAGsRsyKa3D5GWPpFGh41bM39oG8BvuiVh6(Object first, Object second, Object third);
}
