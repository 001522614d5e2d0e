package util.secure.core.digest;

/**
 * Written from its callers in util: only the members they use.
 */
public class AltEngine {

    public AltEngine() {}

    public void doFinal(byte[] a0, int a1) {
    }

    public int getDigestSize() {
        return 0;
    }

    public void update(byte[] a0, int a1, int a2) {
    }
}
