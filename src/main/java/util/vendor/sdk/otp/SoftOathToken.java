package util.vendor.sdk.otp;

/**
 * A software OATH token of the device (its seed is held by the SDK's native vault).
 */
public interface SoftOathToken extends unnamed.Token {

    /** The token's secret key, kept by the native library. */
    util.a.y.nativebridge.KeyParams getKeyRef();

    /** The native key manager the token's key belongs to. */
    util.a.y.nativebridge.KeyLimits getKeyManager();
}
