package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SeedType {

    void activateAuthMode(unnamed.AuthMode a0, unnamed.ActivationListener a1);

    public enum Kind {
        DUAL_SEED, OTP;
    }
}
