package util.lib.crypto.mode;

/**
 * Written from its callers in util: only the members they use.
 */
public class GcmMode {

    public GcmMode(util.lib.crypto.engine.CipherCore a0) {}

    public void doFinal(byte[] a0, int a1) {
    }

    public int getOutputSize(int a0) {
        return 0;
    }

    public void init(boolean a0, util.lib.crypto.params.AeadParameters a1) {
    }

    public int processBytes(byte[] a0, int a1, int a2, byte[] a3, int a4) {
        return 0;
    }
}
