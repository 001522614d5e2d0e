package util.core.security.digest;

/**
 * Written from its callers in util: only the members they use.
 */
public class CipherEngine {

    public CipherEngine() {}

    public int blockSize() {
        return 0;
    }

    public void fill(byte[] a0, int a1) {
    }

    public void update(byte[] a0, int a1, int a2) {
    }
}
