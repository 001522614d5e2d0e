package util.codec;

/**
 * Written from its callers in util: only the members they use.
 */
public class BigValueBytes {

    public BigValueBytes(byte[] a0, boolean a1) {}
}
