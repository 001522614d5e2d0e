package util.secure.core.padding;

/**
 * Written from its callers in util: only the members they use.
 */
public class BufferedBlockCipher {

    public BufferedBlockCipher(util.secure.core.mode.BlockEngine a0, util.secure.core.padding.PaddingScheme a1) {}

    public int doFinal(byte[] a0, int a1) {
        return 0;
    }

    public int getOutputSize(int a0) {
        return 0;
    }

    public void init(boolean a0, util.secure.core.params.ParametersWithIV a1) {
    }

    public int processBytes(byte[] a0, int a1, int a2, byte[] a3, int a4) {
        return 0;
    }
}
