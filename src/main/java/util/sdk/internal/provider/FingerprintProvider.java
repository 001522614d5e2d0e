package util.sdk.internal.provider;

/**
 * Written from its callers in util: only the members they use.
 */
public interface FingerprintProvider {

    byte[] getData();
}
