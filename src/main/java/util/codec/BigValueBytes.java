package util.codec;

/**
 * Written from its callers in util: only the members they use.
 */
public class BigValueBytes implements unnamed.BigValue {

    public BigValueBytes(byte[] a0, boolean a1) {}
}
