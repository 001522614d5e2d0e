package util.asn12;

/**
 * Written from its callers in util: only the members they use.
 */
public class BerBase {

    public BerBase(boolean a0, int a1, byte[] a2) {}

    public void encode(util.asn12.NativeBridge2 a0) {
    }
}
