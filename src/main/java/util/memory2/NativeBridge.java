package util.memory2;

/**
 * Written from its callers in util: only the members they use.
 */
public enum NativeBridge {
    INSTANCE;
    public static util.memory2.NativeBridge instance;
    public static util.memory2.NativeBridge library;

    public void _65HMVkE1juVPNVnTJxJbhM(util.memory2.NativeStore4.Block a0, util.memory2.NativeStore4.Block a1, util.memory2.NativeStore4.Block a2, util.memory2.NativeStore4.Block a3) {
    }

    public void _GJ5BSbK7wmyNetuDqN6kYk(util.memory2.NativeBlock3.Chunk a0, util.memory2.NativeBlock3.Chunk a1, util.memory2.NativeBlock3.Chunk a2) {
    }

    public void _Gss9mxWU1kt4wf15Waf4Bvqp2dEtwU8Ju(util.memory2.NativeCell.CellMemory a0, util.memory2.NativeCell.CellMemory a1) {
    }

    public void _KtGpiBpRci4fZtkfPrcrAGsRsyKa3D5GWPpFGh41bM39oG8BvuiVh6(util.memory2.NativeBuffer4.Block a0, util.memory2.NativeBuffer4.Block a1, util.memory2.NativeBuffer4.Block a2) {
    }
}
