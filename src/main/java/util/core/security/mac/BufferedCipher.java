package util.core.security.mac;

/**
 * Written from its callers in util: only the members they use.
 */
public class BufferedCipher {

    public BufferedCipher(util.core.security.api.CipherEngine2 a0) {}

    public void doFinal(byte[] a0, int a1) {
    }

    public util.core.security.params.AbstractKeyParams init(util.core.security.params.KeyParameter a0) {
        return null;
    }

    public void update(byte[] a0, int a1, int a2) {
    }
}
