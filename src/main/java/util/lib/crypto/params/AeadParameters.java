package util.lib.crypto.params;

/**
 * Written from its callers in util: only the members they use.
 */
public class AeadParameters {

    public AeadParameters(util.lib.crypto.params.KeyParameter a0, int a1, byte[] a2, byte[] a3) {}
}
