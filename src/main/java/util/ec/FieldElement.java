package util.ec;

/**
 * Written from its callers in util: only the members they use.
 */
public class FieldElement implements util.lib.crypto.ec.ECFieldElement {

    public FieldElement(java.math.BigInteger a0) {}
}
