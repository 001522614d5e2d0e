package util.common.crypto.cipher3;

/**
 * Written from its callers in util: only the members they use.
 */
public class EnvelopeKeyCipher {

    public byte[] encrypt(java.security.PublicKey a0, Object a1) {
        return new byte[0];
    }

    public static util.common.crypto.cipher3.EnvelopeKeyCipher getInstance() {
        return null;
    }
}
