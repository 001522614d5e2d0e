package util.core.security.api;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CipherEngine2 {

    void doFinal(byte[] a0, int a1);

    int getOutputSize();

    void update(byte[] a0, int a1, int a2);
}
