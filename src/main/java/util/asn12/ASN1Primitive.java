package util.asn12;

/**
 * Written from its callers in util: only the members they use.
 */
public class ASN1Primitive {

    public boolean asn1Equals(util.asn12.ASN1Primitive a0) {
        return false;
    }

    public void encode(util.asn12.NativeBridge2 a0) {
    }

    public int encodedLength() {
        return 0;
    }

    public static util.asn12.ASN1Integer fromByteArray(byte[] a0) {
        return null;
    }

    public boolean isConstructed() {
        return false;
    }

    public boolean matches(util.asn12.ASN1Primitive a0) {
        return false;
    }
}
