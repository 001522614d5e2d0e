package util.common.core.params;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyParameter {

    public KeyParameter(byte[] a0) {}
}
