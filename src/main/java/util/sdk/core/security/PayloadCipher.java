package util.sdk.core.security;

/**
 * Written from its callers in util: only the members they use.
 */
public class PayloadCipher {

    public PayloadCipher() {}

    public void close() {
    }

    public byte[] sealPayload(String a0, String a1, byte[] a2, byte[] a3) {
        return new byte[0];
    }

    public byte[] unwrapPayload(byte[] a0) {
        return new byte[0];
    }
}
