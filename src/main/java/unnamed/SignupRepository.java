package unnamed;

import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.IdNumberAlreadyExistError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.MobileNumberUsedError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.RefusedPhoneNumberError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.TooManyFailedAttemptsError;
import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.core.errors.VerificationCodeExpiredError;
import fr.mivaro.idn.core.errors.VerificationCodeInvalidError;

/**
 * The sign-up: log in with the partner account, then terms, e-mail, mobile number and identity.
 * The user read back from the backend is kept in the account and stored with the token.
 */
public final class SignupRepository extends ApiRepository {
    public final AccountRepository account;
    public final SessionStore sessionStore;
    /** The sign-up's state, whose steps read the user loaded here. */
    public final SignupFlowState flowState;

    public SignupRepository(IdentityApi2 api, AuthRepository auth, AccountRepository account, SessionStore sessionStore, SignupFlowState flowState) {
        super(api, auth);
        this.account = account;
        this.sessionStore = sessionStore;
        this.flowState = flowState;
    }

    /**
     * Exchanges the authorization code of the partner login for the app's token, then loads the
     * user.
     */
    public final RegistrationForm login(AuthorizationRequest request) throws UnknownError, SessionExpiredError, MaintenanceError, NoInternetError, AppUpdateRequiredError, ClientUpdateRequiredError {
        AuthToken token = api.authenticate(request);
        auth.authStore.authToken = token;
        api.setBearerToken(token.accessToken);
        return refreshUser();
    }

    /**
     * Reads the user again, e.g. once a step is done, so the routing sees its new state.
     */
    public final RegistrationForm refreshUser() throws SessionExpiredError, MaintenanceError, NoInternetError, UnknownError, ClientUpdateRequiredError, AppUpdateRequiredError {
        RegistrationForm form = api.getUser(userId());
        account.registrationForm = form;
        flowState.userProfile = form;
        account.loggedIn = true;
        sessionStore.save(form, auth.authStore.authToken);
        return form;
    }

    public final void acceptTerms() throws SessionExpiredError, MaintenanceError, NoInternetError, UnknownError, ClientUpdateRequiredError, AppUpdateRequiredError {
        api.acceptTerms(userId());
        account.registrationForm.terms.terms = true;
    }

    public final EmailResponse getEmail() throws SessionExpiredError, MaintenanceError, NoInternetError, UnknownError, ClientUpdateRequiredError, AppUpdateRequiredError {
        EmailResponse email = api.getEmail(userId());
        account.registrationForm.email.email = email.email;
        account.registrationForm.email.emailValidated = email.emailValidated;
        return email;
    }

    /** Sends the verification e-mail again. */
    public final void updateEmail() throws SessionExpiredError, MaintenanceError, NoInternetError, UnknownError, ClientUpdateRequiredError, AppUpdateRequiredError {
        api.resendEmail(userId());
    }

    public final void updateMobileNumber(String countryCallingCode, String mobileNumber) throws MobileNumberUsedError, RefusedPhoneNumberError, SessionExpiredError, MaintenanceError, NoInternetError, UnknownError, ClientUpdateRequiredError, AppUpdateRequiredError {
        api.updateMobileNumber(userId(), countryCallingCode, mobileNumber);
        account.registrationForm.mobileNumber.countryCallingCode = countryCallingCode;
        account.registrationForm.mobileNumber.mobileNumber = mobileNumber;
    }

    public final void sendSms() throws TooManyFailedAttemptsError, SessionExpiredError, MaintenanceError, NoInternetError, UnknownError, ClientUpdateRequiredError, AppUpdateRequiredError {
        api.sendSms(userId());
    }

    public final void validateMobileNumber(String smsCode) throws VerificationCodeInvalidError, VerificationCodeExpiredError, SessionExpiredError, MaintenanceError, NoInternetError, UnknownError, ClientUpdateRequiredError, AppUpdateRequiredError {
        api.verifyCode(userId(), smsCode);
        account.registrationForm.mobileNumber.mobileNumberValidated = true;
    }

    public final void updateIdentity(SignupInput signupInput) throws IdNumberAlreadyExistError, SessionExpiredError, MaintenanceError, NoInternetError, UnknownError, ClientUpdateRequiredError, AppUpdateRequiredError {
        api.storeIdentity(userId(), signupInput);
        account.registrationForm.hasIdentity = true;
    }

    public final void verifyIdentity(String documentType, String documentNumber) throws IdNumberAlreadyExistError, SessionExpiredError, MaintenanceError, NoInternetError, UnknownError, ClientUpdateRequiredError, AppUpdateRequiredError {
        api.linkIdNumber(userId(), documentType, documentNumber);
    }
}
