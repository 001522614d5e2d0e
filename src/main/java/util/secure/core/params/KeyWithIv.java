package util.secure.core.params;

/**
 * A key and the IV the block mode starts from.
 */
public class KeyWithIv extends org.bouncycastle.crypto.params.ParametersWithIV {

    public KeyWithIv(util.secure.core.params.CipherKey a0, byte[] a1) {
        super(a0, a1);
    }
}
