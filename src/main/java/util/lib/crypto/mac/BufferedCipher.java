package util.lib.crypto.mac;

/**
 * Written from its callers in util: only the members they use.
 */
public class BufferedCipher {

    public BufferedCipher(util.lib.crypto.mac.CipherEngine a0) {}

    public void doFinal(byte[] a0, int a1) {
    }

    public int getMacSize() {
        return 0;
    }

    public util.core.security.params.AbstractKeyParams init(util.lib.crypto.mac.KeyParameter a0) {
        return null;
    }

    public void update(byte[] a0, int a1, int a2) {
    }
}
