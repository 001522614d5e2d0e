package util.sdk.support.crypto.CryptoOptions;

/**
 * Written from its callers in util: only the members they use.
 */
public interface BiometricType {
}
