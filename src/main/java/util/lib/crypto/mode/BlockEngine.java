package util.lib.crypto.mode;

/**
 * Written from its callers in util: only the members they use.
 */
public class BlockEngine {

    public BlockEngine(util.lib.crypto.engine.Digest a0) {}
}
