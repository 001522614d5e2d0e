package unnamed;

/**
 * The analytics of the registered e-mail (AR24) confirmation screen.
 */
public final class ConfirmationTracker extends DateSelectionTracker {
    public ConfirmationTracker(int screen) {
        super(screen, "confirmation_ar24", "mode_de_verification", "choix_AR24");
    }
}
