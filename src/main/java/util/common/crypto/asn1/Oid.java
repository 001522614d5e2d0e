package util.common.crypto.asn1;

/**
 * Written from its callers in util: only the members they use.
 */
public class Oid {

    public Oid(String a0) {}
}
