package util.secure.core.engine;

/**
 * Written from its callers in util: only the members they use.
 */
public class CipherEngine {

    public CipherEngine() {}

    public CipherEngine(util.secure.core.digest.KnuthEngine a0) {}
}
