package util.asn12;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Element2 {

    util.asn12.ASN1Primitive getPrimitive();
}
