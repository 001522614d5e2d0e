package util.sdk.core.signature;

import java.math.BigInteger;

import org.bouncycastle.crypto.signers.DSASigner;

import util.sdk.core.params.KeyParamsPair;

/**
 * Checks a DSA signature (r, s) over a digest with the served Bouncy Castle signer.
 */
public class SignatureVerifier {

    private final DSASigner signer = new DSASigner();

    public void init(boolean forSigning, KeyParamsPair key) {
        signer.init(forSigning, key);
    }

    public boolean verify(byte[] digest, BigInteger r, BigInteger s) {
        return signer.verifySignature(digest, r, s);
    }
}
