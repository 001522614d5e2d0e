package util.core.secure.store;

/**
 * A store password and the algorithm it is hashed with, built as
 * {@code PasswordSpec.builder(password).withAlgorithm(HashAlgorithm.DEFAULT).build()}.
 */
public class PasswordSpec {

    private final byte[] password;
    private final HashAlgorithm algorithm;

    private PasswordSpec(byte[] password, HashAlgorithm algorithm) {
        this.password = password.clone();
        this.algorithm = algorithm;
    }

    public static Builder builder(byte[] password) {
        return new Builder(password);
    }

    public byte[] getPassword() {
        return password.clone();
    }

    public HashAlgorithm getAlgorithm() {
        return algorithm;
    }

    public static final class Builder {
        private final byte[] password;
        private HashAlgorithm algorithm = HashAlgorithm.DEFAULT;

        private Builder(byte[] password) {
            this.password = password;
        }

        public Builder withAlgorithm(HashAlgorithm algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        public PasswordSpec build() {
            return new PasswordSpec(password, algorithm);
        }
    }
}
