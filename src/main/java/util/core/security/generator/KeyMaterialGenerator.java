package util.core.security.generator;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyMaterialGenerator {

    public KeyMaterialGenerator() {}

    public byte[] generateKey() {
        return new byte[0];
    }

    public util.core.security.params.AbstractKeyParams init(util.core.security.api.SecureRandomParams a0) {
        return null;
    }
}
