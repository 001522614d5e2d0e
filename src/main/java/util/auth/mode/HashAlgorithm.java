package util.auth.mode;

/**
 * Written from its callers in util: only the members they use.
 */
public enum HashAlgorithm {
    SHA1, SHA256, SHA512;

    public Object getAlgo() {
        return null;
    }
}
