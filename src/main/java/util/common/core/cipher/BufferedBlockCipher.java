package util.common.core.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public class BufferedBlockCipher {

    public BufferedBlockCipher(util.common.core.engines.AesEngine a0) {}

    public int doFinal(byte[] a0, int a1) {
        return 0;
    }

    public int getOutputSize(int a0) {
        return 0;
    }

    public void init(boolean a0, util.common.core.params.KeyParameter a1) {
    }

    public int processBytes(byte[] a0, int a1, int a2, byte[] a3, int a4) {
        return 0;
    }
}
