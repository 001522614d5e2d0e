package unnamed;

/** Tracks the "new number?" help page of the pairing. */
public final class NewNumberTracker extends DateSelectionTracker {
    public NewNumberTracker(int screen) {
        super(screen, "nouveau_numero", "Activation", "notifications_et_code_activation");
    }
}
