package util.core.crypto.modes;

/**
 * Written from its callers in util: only the members they use.
 */
public class BlockEngine {

    public BlockEngine(util.core.crypto.engines.Digest a0) {}
}
