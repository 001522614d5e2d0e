package util.sdk.internal.common;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SecureBuffer {

    Object toByteArray();

    void wipe();
}
