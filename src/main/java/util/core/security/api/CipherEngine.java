package util.core.security.api;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CipherEngine {

    default util.core.security.params.AbstractKeyParams init(boolean a0, util.core.security.params.AbstractKeyParams a1) {
        return null;
    }

    default byte[] processBlock(byte[] a0, int a1, int a2) {
        return new byte[0];
    }
}
