package util.secure.core.signer;

/**
 * Written from its callers in util: only the members they use.
 */
public class SignatureVerifier {

    public SignatureVerifier() {}

    public void init(boolean a0, util.secure.core.params.KeyParamsPair a1) {
    }

    public boolean verify(byte[] a0, Object a1, Object a2) {
        return false;
    }
}
