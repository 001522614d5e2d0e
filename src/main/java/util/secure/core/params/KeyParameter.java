package util.secure.core.params;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyParameter {

    public KeyParameter(byte[] a0, int a1, int a2) {}

    public byte[] getKey() {
        return new byte[0];
    }
}
