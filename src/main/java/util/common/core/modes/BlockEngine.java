package util.common.core.modes;

/**
 * Written from its callers in util: only the members they use.
 */
public class BlockEngine {

    public BlockEngine(util.common.core.engines.AesEngine a0) {}
}
