package util.cipher;

import java.util.EnumMap;
import java.util.Map;

/**
 * The named parameters of a provisioning request, each held once.
 * Written from its callers in util: only the members they use.
 */
public class CipherMode {
    private final Map<Param, Object> values = new EnumMap<>(Param.class);

    public CipherMode() {}

    public void put(util.cipher.CipherMode.Param a0, util.codec.EncodedText a1) {
        values.put(a0, a1);
    }

    public void set(util.cipher.CipherMode.Param a0, Object a1) {
        values.put(a0, a1);
    }

    public void set(util.cipher.CipherMode.Param a0, String a1) {
        values.put(a0, a1);
    }

    /** The parameters set so far, in the order of Param. */
    public Map<Param, Object> entries() {
        return values;
    }

    public enum Param {
        BUILD, CHANNEL, DEVICE, FLAG_A, FLAG_B, LEVEL, LOCALE, MODE, NAME, REGION, SCOPE, SECRET, SESSION, TIMESTAMP, TOKEN, TYPE, VERSION;
    }
}
