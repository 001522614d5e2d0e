package util.secure.core.params;

/**
 * Written from its callers in util: only the members they use.
 */
public class CipherKey {

    public CipherKey(byte[] a0) {}
}
