package util.auth.sdk.crypto;

/**
 * How a payload was sealed: RSA-OAEP-256 for the content key and AES-256-GCM for the content
 * (the one pair the engine writes), or anything else it was sent.
 */
public enum PayloadAlgorithm {
    EXPECTED,
    UNSUPPORTED;

    static final String NAME = "RSA-OAEP-256+A256GCM";

    static PayloadAlgorithm of(String name) {
        return NAME.equals(name) ? EXPECTED : UNSUPPORTED;
    }
}
