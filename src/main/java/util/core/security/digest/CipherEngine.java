package util.core.security.digest;

/**
 * SHA-256 over the message parts, as the HKDF beside it (util.cipher.KeyDerivation) uses.
 */
public class CipherEngine extends org.bouncycastle.crypto.digests.SHA256Digest {

    public CipherEngine() {}

    public int blockSize() {
        return getDigestSize();
    }

    public void fill(byte[] a0, int a1) {
        doFinal(a0, a1);
    }
}
