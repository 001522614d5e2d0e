package unnamed;

/**
 * The user's account as the app knows it: the registration form (null before an account exists)
 * and whether the stored session has been loaded.
 */
public final class AccountRepository {
    public final PreferenceStore preferences;
    public RegistrationForm registrationForm;
    /** Set once the stored session has been read at start; routing waits for it. */
    public boolean loggedIn;

    public AccountRepository(PreferenceStore preferences) {
        this.preferences = preferences;
    }
}
