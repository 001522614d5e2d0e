package util.sdk.core.signature;

/**
 * Written from its callers in util: only the members they use.
 */
public class SignatureVerifier {

    public SignatureVerifier() {}

    public void init(boolean a0, util.sdk.core.params.KeyParamsPair a1) {
    }

    public boolean verify(byte[] a0, java.math.BigInteger a1, java.math.BigInteger a2) {
        return false;
    }
}
