package util.sdk.core.crypto;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CryptoParams {
}
