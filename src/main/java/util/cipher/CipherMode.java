package util.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public class CipherMode {

    public CipherMode() {}

    public void put(util.cipher.CipherMode.Param a0, util.codec.EncodedText a1) {
    }

    public void set(util.cipher.CipherMode.Param a0, Object a1) {
    }

    public void set(util.cipher.CipherMode.Param a0, String a1) {
    }

    public enum Param {
        BUILD, CHANNEL, DEVICE, FLAG_A, FLAG_B, LEVEL, LOCALE, MODE, NAME, REGION, SCOPE, SECRET, SESSION, TIMESTAMP, TOKEN, TYPE, VERSION;
    }
}
