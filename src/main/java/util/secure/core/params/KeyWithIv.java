package util.secure.core.params;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyWithIv {

    public KeyWithIv(util.secure.core.params.CipherKey a0, byte[] a1) {}
}
