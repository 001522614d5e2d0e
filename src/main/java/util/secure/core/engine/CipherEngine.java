package util.secure.core.engine;

/**
 * Written from its callers in util: only the members they use.
 */
public class CipherEngine {

    public CipherEngine() {}

    public CipherEngine(util.secure.core.digest.KnuthEngine a0) {}

    public Object deriveKey(int a0) {
        return null;
    }

    public util.core.security.params.AbstractKeyParams init(byte[] a0, byte[] a1, int a2) {
        return null;
    }
}
