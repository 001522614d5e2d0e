package unnamed;

/**
 * The analytics of the identity verification error screen.
 */
public final class ErrorTracker extends DateSelectionTracker {
    public ErrorTracker(int screen) {
        super(screen, "echec_verification_identite", "mode_de_verification", "resultat");
    }
}
