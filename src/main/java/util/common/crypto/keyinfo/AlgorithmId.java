package util.common.crypto.keyinfo;

/**
 * Written from its callers in util: only the members they use.
 */
public class AlgorithmId {

    public AlgorithmId(util.common.crypto.asn1.Oid a0) {}
}
