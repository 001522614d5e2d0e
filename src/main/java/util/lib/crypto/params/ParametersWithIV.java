package util.lib.crypto.params;

/**
 * Written from its callers in util: only the members they use.
 */
public class ParametersWithIV {

    public ParametersWithIV(util.lib.crypto.params.KeyParameter a0, byte[] a1) {}
}
