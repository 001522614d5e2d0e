package util.secure.store;

import java.util.Arrays;

/**
 * A raw key and the name of its algorithm, as the signers and ciphers take it. remove() wipes
 * the key, after which the entry is no longer valid.
 */
public class KeyEntry {

    private final byte[] key;
    private final String algorithm;
    private boolean removed;

    public KeyEntry(byte[] key, String algorithm) {
        this.key = key == null ? null : key.clone();
        this.algorithm = algorithm;
    }

    public String getAlg() {
        return algorithm;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public byte[] getKey() {
        return key == null ? null : key.clone();
    }

    public byte[] getKeyBytes() {
        return getKey();
    }

    /** False for the public-key algorithms (RSA, EC), true for the secret-key ones. */
    public boolean isSymmetric() {
        return algorithm != null && !algorithm.equalsIgnoreCase("RSA") && !algorithm.equalsIgnoreCase("EC");
    }

    public boolean isValid() {
        return !removed && key != null && key.length > 0;
    }

    public void remove() {
        if (key != null) {
            Arrays.fill(key, (byte) 0);
        }
        removed = true;
    }
}
