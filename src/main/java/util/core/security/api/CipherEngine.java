package util.core.security.api;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CipherEngine {

    util.core.security.params.AbstractKeyParams init(boolean a0, util.core.security.params.AbstractKeyParams a1);

    byte[] processBlock(byte[] a0, int a1, int a2);
}
