/*
 * Loads the idp-shared library through JNA and exposes one native function of three arguments
 * returning int.
 */
package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

interface IdpSharedBinding10 extends Library {

    IdpSharedBinding10 instance = Native.loadLibrary("idp-shared",  IdpSharedBinding10.class);

    int _2hhFvpN1PJf5btWVjDxWWfHToLpg5HyEhF1dG1y6XLsf(Object first, Object second, Object third);
}
