package util.asn12;

/**
 * Written from its callers in util: only the members they use.
 */
public class DerTagged {

    public DerTagged(boolean a0, int a1, util.asn12.Element2 a2) {}
}
