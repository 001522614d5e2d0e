package unnamed;

/** The account creation form's view model: the form fills the shared sign-up data. */
public final class LaPosteAccountCreationViewModel extends SignupViewModel {
}
