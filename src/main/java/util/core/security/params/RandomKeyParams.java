package util.core.security.params;

/**
 * Written from its callers in util: only the members they use.
 */
public class RandomKeyParams implements util.core.security.params.AbstractKeyParams {

    public RandomKeyParams(util.core.security.params.RsaKeyParams a0, java.security.SecureRandom a1) {}
}
