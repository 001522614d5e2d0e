package util.secure.core.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public class EaxParameters implements util.secure.core.provisioning.BaseParameters {

    public EaxParameters(byte a0, byte a1, int a2, int a3, byte[] a4, byte[] a5) {}
}
