package util.a.y.ey;

/**
 * Written from its callers in util: only the members they use.
 */
public class RsaKeyParams {

    public RsaKeyParams(boolean a0, java.math.BigInteger a1, java.math.BigInteger a2) {}
}
