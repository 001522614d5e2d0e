package util.secure.core.params;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DSAPublicKeyParameters;

/**
 * A DSA public key: the value y over its domain parameters.
 */
public class KeyParamsPair extends DSAPublicKeyParameters {

    public KeyParamsPair(BigInteger y, DomainParams domain) {
        super(y, domain);
    }
}
