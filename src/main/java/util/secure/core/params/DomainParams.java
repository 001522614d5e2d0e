package util.secure.core.params;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DSAParameters;

/**
 * DSA domain parameters (p, q, g), as the served Bouncy Castle holds them.
 */
public class DomainParams extends DSAParameters {

    public DomainParams(BigInteger p, BigInteger q, BigInteger g) {
        super(p, q, g);
    }
}
