package util.common.crypto.cipher3;

/**
 * Written from its callers in util: only the members they use.
 */
public class CipherSelector {

    public byte[] encrypt(byte[] a0, byte[] a1, byte[] a2) {
        return new byte[0];
    }

    public void getBlockSize() {
    }

    public static util.common.crypto.cipher3.EnvelopeKeyCipher getInstance() {
        return null;
    }
}
