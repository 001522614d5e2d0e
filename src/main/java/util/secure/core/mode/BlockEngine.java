package util.secure.core.mode;

/**
 * CBC mode over the cipher core.
 */
public class BlockEngine extends org.bouncycastle.crypto.modes.CBCBlockCipher {

    public BlockEngine(util.secure.core.engine.CipherCore a0) {
        super(a0);
    }
}
