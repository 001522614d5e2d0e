package util.common.core.algorithm;

/**
 * Written from its callers in util: only the members they use.
 */
public enum BlockCipher {
    DEFAULT;

    public byte[] getAlgorithm() {
        return new byte[0];
    }

    public int getBlockSize() {
        return 0;
    }
}
