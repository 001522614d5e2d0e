package util.secure.core.signer;

import java.math.BigInteger;

import org.bouncycastle.crypto.signers.DSASigner;

/**
 * Checks a DSA signature (r, s) over a digest with the served Bouncy Castle signer, as
 * util.sdk.core.signature.SignatureVerifier does for the licence.
 * Written from its callers in util: only the members they use.
 */
public class SignatureVerifier {
    private final DSASigner signer = new DSASigner();

    public SignatureVerifier() {}

    public void init(boolean a0, util.secure.core.params.KeyParamsPair a1) {
        signer.init(a0, a1);
    }

    public boolean verify(byte[] a0, BigInteger a1, BigInteger a2) {
        return signer.verifySignature(a0, a1, a2);
    }
}
