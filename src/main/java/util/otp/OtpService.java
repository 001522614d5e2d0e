package util.otp;

/**
 * Written from its callers in util: only the members they use.
 */
public class OtpService {

    public OtpService(util.otp.TokenRecord a0, util.otp.config.OtpSettings a1) {}

    public void ensureInitialized() {
    }

    public void initClient() {
    }
}
