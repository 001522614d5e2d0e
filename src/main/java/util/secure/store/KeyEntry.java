package util.secure.store;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyEntry {

    public KeyEntry(byte[] a0, String a1) {}

    public boolean getAlg() {
        return false;
    }

    public String getAlgorithm() {
        return "";
    }

    public byte[] getKey() {
        return new byte[0];
    }

    public byte[] getKeyBytes() {
        return new byte[0];
    }

    public boolean isSymmetric() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public void remove() {
    }
}
