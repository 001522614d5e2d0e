package util.core.security.api;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CipherEngine2 {

    default void doFinal(byte[] a0, int a1) {
    }

    default int getOutputSize() {
        return 0;
    }

    default void update(byte[] a0, int a1, int a2) {
    }
}
