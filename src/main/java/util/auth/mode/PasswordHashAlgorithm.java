package util.auth.mode;

/**
 * Written from its callers in util: only the members they use.
 */
public enum PasswordHashAlgorithm {
    NONE, SHA1, SHA256, SHA512;

    /** The algorithm's code for the SDK's OTP engine, in the order above. */
    public int getAlgo() {
        return ordinal();
    }
}
