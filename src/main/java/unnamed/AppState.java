package unnamed;

/**
 * What the app remembers while it runs, shared by the screens.
 */
public final class AppState {
    /** Set once the user has gone through the onboarding. */
    public boolean onboardingDone;
}
