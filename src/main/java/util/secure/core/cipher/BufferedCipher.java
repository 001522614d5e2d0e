package util.secure.core.cipher;

/**
 * Buffers input into whole blocks for the block mode (init, processBytes, doFinal).
 */
public class BufferedCipher extends org.bouncycastle.crypto.BufferedBlockCipher {

    public BufferedCipher(util.secure.core.mode.BlockEngine a0) {
        super(a0);
    }
}
