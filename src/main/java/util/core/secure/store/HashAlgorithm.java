package util.core.secure.store;

/**
 * The key-derivation function a store password is hashed with (its JCA name).
 */
public enum HashAlgorithm {
    DEFAULT("PBKDF2WithHmacSHA256");

    private final String jcaName;

    HashAlgorithm(String jcaName) {
        this.jcaName = jcaName;
    }

    public String getJcaName() {
        return jcaName;
    }
}
