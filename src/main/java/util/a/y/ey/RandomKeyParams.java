package util.a.y.ey;

/**
 * Written from its callers in util: only the members they use.
 */
public class RandomKeyParams {

    public RandomKeyParams(util.a.y.ey.RsaKeyParams a0, java.security.SecureRandom a1) {}
}
