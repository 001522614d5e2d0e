package util.secure.core.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public class BufferedCipher {

    public BufferedCipher(util.secure.core.mode.BlockEngine a0) {}

    public void doFinal(byte[] a0, int a1) {
    }

    public util.core.security.params.AbstractKeyParams init(boolean a0, util.secure.core.params.KeyWithIv a1) {
        return null;
    }

    public int processBytes(byte[] a0, int a1, int a2, byte[] a3, int a4) {
        return 0;
    }
}
