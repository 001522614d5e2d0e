package util.chain;

/**
 * Written from its callers in util: only the members they use.
 */
public enum ChainSplitter {
    BASE_12;
}
