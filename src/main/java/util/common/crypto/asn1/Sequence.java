package util.common.crypto.asn1;

/**
 * Written from its callers in util: only the members they use.
 */
public class Sequence {

    public Sequence(util.common.crypto.asn1.Element2[] a0) {}
}
