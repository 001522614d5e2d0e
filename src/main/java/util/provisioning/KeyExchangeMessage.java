package util.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public interface KeyExchangeMessage {

    byte[] getEphemeralKey();

    byte[] getIdentityKey();

    byte[] getSignedKey();
}
