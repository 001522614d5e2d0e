package util.sdk.internal.provider;

/**
 * Written from its callers in util: only the members they use.
 */
public interface FingerprintProvider {

    /** The device fingerprint data the token is bound to. */
    byte[] getData();
}
