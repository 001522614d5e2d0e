package util.vendor.sdk.otp;

/**
 * Written from its callers in util: only the members they use.
 */
public class MinterSettings {

    public MinterSettings() {}
}
