package util.sdk.internal.secure;

/**
 * Written from its callers in util: only the members they use.
 */
public interface PinBuffer {

    util.sdk.internal.secure.PinBuffer duplicate();

    void wipe();
}
