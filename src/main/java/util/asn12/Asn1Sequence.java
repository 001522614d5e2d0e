package util.asn12;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Asn1Sequence {
}
