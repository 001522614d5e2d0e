package util.memory3;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * The libidp-shared export that NativeBlock calls.
 * Written from its callers in util: only the members they use.
 */
public interface NativeBridge extends Library {
    util.memory3.NativeBridge instance = Native.load("idp-shared", NativeBridge.class);

    int _3HGi4QCmHN7wVs67ccSHbb(util.memory3.NativeBlock.NativeBuffer a0, util.memory3.NativeBlock.NativeBuffer a1, util.memory3.NativeBlock.NativeBuffer a2, util.memory3.NativeBlock.NativeBuffer a3, util.memory3.NativeBlock.NativeBuffer a4, util.memory3.NativeBlock.NativeBuffer a5, util.memory3.NativeBlock.NativeBuffer a6, util.memory3.NativeBlock.NativeBuffer a7, util.memory3.NativeBlock.NativeBuffer a8, util.memory3.NativeBlock.NativeBuffer a9);
}
