package util.common.crypto.keyinfo;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyBytes {

    public KeyBytes(byte[] a0) {}
}
