package util.common.crypto.asn1;

/**
 * Written from its callers in util: only the members they use.
 */
public class OctetString implements util.common.crypto.asn1.Element2, util.common.crypto.asn1.Encodable {

    public OctetString(byte[] a0) {}
}
