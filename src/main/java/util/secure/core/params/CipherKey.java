package util.secure.core.params;

/**
 * Raw key bytes for the cipher core.
 */
public class CipherKey extends org.bouncycastle.crypto.params.KeyParameter {

    public CipherKey(byte[] a0) {
        super(a0);
    }
}
