package util.secure.core.params;

/**
 * Written from its callers in util: only the members they use.
 */
public class ParametersWithIV {

    public ParametersWithIV(util.secure.core.params.KeyParameter a0, byte[] a1) {}
}
