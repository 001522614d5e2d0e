package util.vendor.sdk.support;

/**
 * Written from its callers in util: only the members they use.
 */
public class DeviceClock {

    public DeviceClock() {}
}
