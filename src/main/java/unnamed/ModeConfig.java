package unnamed;

/**
 * The verification modes the backend offers the user, as last loaded.
 */
public final class ModeConfig {
    public VerificationConfig config;
}
