package util.vendor.sdk.support;

/**
 * The device's clock, the time source of the time-based passwords.
 */
public class DeviceClock extends util.codec.TimeSource {

    public DeviceClock() {}
}
