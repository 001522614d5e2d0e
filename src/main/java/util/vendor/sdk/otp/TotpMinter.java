package util.vendor.sdk.otp;

/**
 * Written from its callers in util: only the members they use.
 */
public class TotpMinter implements unnamed.Minter {

    public TotpMinter(util.vendor.sdk.otp.SoftOathToken a0, util.vendor.sdk.otp.MinterSettings a1, util.vendor.sdk.support.DeviceClock a2) {}
}
