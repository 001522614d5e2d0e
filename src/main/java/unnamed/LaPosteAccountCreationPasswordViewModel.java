package unnamed;

/**
 * The partner account creation's password page: the account is created for the signed-in user
 * with the data of the pages before and the password; result tells how it went.
 */
public final class LaPosteAccountCreationPasswordViewModel extends SignupViewModel {
    public final LiveValue<Response> result = new LiveValue<>();
    public IdentityApi2 service;
    public AccountRepository accountRepository;

    /** Runs off the main thread. */
    public void createAccount(String password) {
        try {
            service.createPartnerAccount(accountRepository.registrationForm.seresId, signupData, password);
            result.postValue(Response.success());
        } catch (Exception e) {
            result.postValue(Response.failure(e));
        }
    }
}
