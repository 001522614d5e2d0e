package util.secure.core.protocol;

import unnamed.BigValue;

/**
 * The DSA public key that checks the signature of an MSP frame: its domain parameters p, q, g and
 * its public value y.
 */
public interface VerificationKey {

    BigValue getP();

    BigValue getQ();

    BigValue getG();

    BigValue getY();
}
