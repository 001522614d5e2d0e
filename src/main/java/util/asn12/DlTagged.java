package util.asn12;

/**
 * Written from its callers in util: only the members they use.
 */
public class DlTagged {

    public DlTagged(boolean a0, int a1, util.asn12.Element2 a2) {}
}
