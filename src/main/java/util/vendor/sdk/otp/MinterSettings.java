package util.vendor.sdk.otp;

/**
 * The OTP settings of a minter: the SDK's OTP configuration with its defaults.
 */
public class MinterSettings extends util.auth.mode.OtpConfig {

    public MinterSettings() {}
}
