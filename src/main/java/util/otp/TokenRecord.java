package util.otp;

/**
 * Written from its callers in util: only the members they use.
 */
public class TokenRecord {

    public TokenRecord(String a0, util.a.y.nativebridge.KeyParams a1, util.a.y.nativebridge.KeyLimits a2) {}
}
