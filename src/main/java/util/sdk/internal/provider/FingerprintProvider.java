package util.sdk.internal.provider;

/**
 * Written from its callers in util: only the members they use.
 */
public interface FingerprintProvider {

    default byte[] getData() {
        return new byte[0];
    }
}
