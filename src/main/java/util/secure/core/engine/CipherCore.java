package util.secure.core.engine;

/**
 * The AES block cipher under the buffered CBC cipher of MspFrame.
 */
public class CipherCore extends org.bouncycastle.crypto.engines.AESEngine {

    public CipherCore() {}
}
