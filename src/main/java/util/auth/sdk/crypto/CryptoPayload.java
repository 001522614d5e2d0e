package util.auth.sdk.crypto;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CryptoPayload {

    Object algorithm();

    byte[] data();
}
