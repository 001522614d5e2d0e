package util.vendor.sdk.otp;

/**
 * A software OATH token of the device (its seed is held by the SDK's native vault).
 */
public interface SoftOathToken extends unnamed.Token {
}
