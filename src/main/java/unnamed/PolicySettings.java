package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface PolicySettings {
    Object ATTACK_DELAY = null;
    Object CHALLENGE_LEN = null;
    Object MAX_ATTACKS = null;
    Object MODE = null;
    Object NUMERIC_ONLY_PIN_ALLOWED = null;
    Object OTP_COMPLEXITY = null;
    Object OTP_PROTECTIVE_SUSPEND = null;
    Object PASS_CODE_LEN = null;
    Object PIN_CACHING = null;
    Object PIN_LEN = null;
    Object PIN_USE_CHANGES = null;
    Object PIN_VERIFICATION_ACTIVE = null;
    Object POLICY_LEVEL = null;
    Object SECURE_MODE = null;
    Object TOTP_TIME_INTERVAL = null;
    Object TRANSACTION_SIGN = null;
    Object TRIVIAL_PIN_ALLOWED = null;

    public enum PolicyKey {
        ATTACK_DELAY, CHALLENGE_LEN, MAX_ATTACKS, MODE, NUMERIC_ONLY_PIN_ALLOWED, OTP_COMPLEXITY, OTP_PROTECTIVE_SUSPEND, PASS_CODE_LEN, PIN_CACHING, PIN_LEN, PIN_USE_CHANGES, PIN_VERIFICATION_ACTIVE, POLICY_LEVEL, SECURE_MODE, TOTP_TIME_INTERVAL, TRANSACTION_SIGN, TRIVIAL_PIN_ALLOWED;
    }
}
