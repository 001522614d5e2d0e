package util.secure.core.protocol;

/**
 * Written from its callers in util: only the members they use.
 */
public interface MspMessage {

    unnamed.BigValue getDecryptionKey(Object a0);

    VerificationKey getVerificationKey(Object a0);
}
