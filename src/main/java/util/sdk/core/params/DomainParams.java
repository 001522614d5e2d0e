package util.sdk.core.params;

/**
 * Written from its callers in util: only the members they use.
 */
public class DomainParams {

    public DomainParams(java.math.BigInteger a0, java.math.BigInteger a1, java.math.BigInteger a2) {}
}
