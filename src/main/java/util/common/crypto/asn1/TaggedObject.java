package util.common.crypto.asn1;

/**
 * Written from its callers in util: only the members they use.
 */
public class TaggedObject implements util.common.crypto.asn1.Encodable {

    public TaggedObject(boolean a0, int a1, util.common.crypto.asn1.Sequence a2) {}
}
