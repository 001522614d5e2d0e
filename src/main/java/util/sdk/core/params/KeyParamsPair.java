package util.sdk.core.params;

/**
 * Written from its callers in util: only the members they use.
 */
public class KeyParamsPair {

    public KeyParamsPair(java.math.BigInteger a0, util.sdk.core.params.DomainParams a1) {}
}
