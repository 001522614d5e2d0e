package util.crypto.core.params;

/**
 * Written from its callers in util: only the members they use.
 */
public class ParametersWithIV {

    public ParametersWithIV(util.crypto.core.params.KeyParameter a0, byte[] a1) {}
}
