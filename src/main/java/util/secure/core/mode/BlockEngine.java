package util.secure.core.mode;

/**
 * Written from its callers in util: only the members they use.
 */
public class BlockEngine {

    public BlockEngine(util.secure.core.engine.CipherEngine a0) {}

    public BlockEngine(util.secure.core.engine.CipherCore a0) {}
}
