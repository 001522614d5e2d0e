package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public abstract class AbstractPolicySettings {

    /** The value the policy sets for the key. */
    public abstract int getValue(unnamed.AbstractPolicySettings.Key a0);

    public enum Key {
        MODE, TOTP_TIME_INTERVAL, CHALLENGE_LEN, PIN_LEN, MAX_ATTACKS, PIN_USE_CHANGES, ATTACK_DELAY, SECURE_MODE, PASS_CODE_LEN, OTP_PROTECTIVE_SUSPEND, POLICY_LEVEL, TRANSACTION_SIGN, TRIVIAL_PIN_ALLOWED, NUMERIC_ONLY_PIN_ALLOWED, PIN_VERIFICATION_ACTIVE, OTP_COMPLEXITY, PIN_CACHING;
    }
}
