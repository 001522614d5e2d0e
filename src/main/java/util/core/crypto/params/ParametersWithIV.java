package util.core.crypto.params;

/**
 * Written from its callers in util: only the members they use.
 */
public class ParametersWithIV {

    public ParametersWithIV(util.core.crypto.params.KeyParameter a0, byte[] a1) {}
}
