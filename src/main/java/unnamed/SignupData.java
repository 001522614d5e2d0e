package unnamed;

/**
 * What the user has typed in the partner account creation so far, shared by its pages; the identity
 * the app already knows (the registration form) prefills it.
 */
public final class SignupData {
    /** 2 for a woman, 1 for a man. */
    public int civility;
    public String firstName;
    public String lastName;
    public boolean marketingOptIn;
    public final RegistrationForm userInfo;

    public SignupData(AccountRepository account) {
        userInfo = account.registrationForm != null ? account.registrationForm : new RegistrationForm();
    }
}
