package util.store;

/**
 * Written from its callers in util: only the members they use.
 */
public class ByteMapStore {

    public ByteMapStore() {}

    public void put3(util.chain.ChainSplitter a0, byte[] a1) {
    }
}
