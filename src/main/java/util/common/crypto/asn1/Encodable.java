package util.common.crypto.asn1;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Encodable {

    default byte[] getEncoded() {
        return new byte[0];
    }

    default byte[] getEncoded(String a0) {
        return new byte[0];
    }
}
