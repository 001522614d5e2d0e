package unnamed;

/** Tracks the activation code intro and its button. */
public final class IntroTracker extends DateSelectionTracker {
    public IntroTracker(int screen) {
        super(screen, "onboarding_code_activation", "Activation", "notifications_et_code_activation");
    }

    public void trackAction() {
        trackClick();
    }
}
