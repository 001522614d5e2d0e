package util.auth.mode;

/**
 * The hash algorithm of a one-time password (HMAC-SHA1, -SHA256 or -SHA512).
 */
public enum HashAlgorithm {
    SHA1, SHA256, SHA512;

    /** The algorithm's code for the SDK's OTP engine, in the order above. */
    public int getAlgo() {
        return ordinal();
    }
}
