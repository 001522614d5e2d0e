package util.memory2;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * The libidp-shared exports that the buffer wrappers of this package call.
 * Written from its callers in util: only the members they use.
 */
public enum NativeBridge {
    INSTANCE;
    public static util.memory2.NativeBridge instance = INSTANCE;
    public static util.memory2.NativeBridge library = INSTANCE;

    /** The export that no binding of this package declares. */
    interface Exports extends Library {
        Exports library = Native.load("idp-shared", Exports.class);

        int _Gss9mxWU1kt4wf15Waf4Bvqp2dEtwU8Ju(Object a0, Object a1);
    }

    public void _65HMVkE1juVPNVnTJxJbhM(util.memory2.NativeStore4.Block a0, util.memory2.NativeStore4.Block a1, util.memory2.NativeStore4.Block a2, util.memory2.NativeStore4.Block a3) {
        IdpLibraryB.INSTANCE._65HMVkE1juVPNVnTJxJbhM(a0, a1, a2, a3);
    }

    public void _GJ5BSbK7wmyNetuDqN6kYk(util.memory2.NativeBlock3.Chunk a0, util.memory2.NativeBlock3.Chunk a1, util.memory2.NativeBlock3.Chunk a2) {
        IdpSharedBinding21.instance._GJ5BSbK7wmyNetuDqN6kYk(a0, a1, a2);
    }

    public void _Gss9mxWU1kt4wf15Waf4Bvqp2dEtwU8Ju(util.memory2.NativeCell.CellMemory a0, util.memory2.NativeCell.CellMemory a1) {
        Exports.library._Gss9mxWU1kt4wf15Waf4Bvqp2dEtwU8Ju(a0, a1);
    }

    public void _KtGpiBpRci4fZtkfPrcrAGsRsyKa3D5GWPpFGh41bM39oG8BvuiVh6(util.memory2.NativeBuffer4.Block a0, util.memory2.NativeBuffer4.Block a1, util.memory2.NativeBuffer4.Block a2) {
        IdpSharedBinding13.instance._KtGpiBpRci4fZtkfPrcrAGsRsyKa3D5GWPpFGh41bM39oG8BvuiVh6(a0, a1, a2);
    }
}
