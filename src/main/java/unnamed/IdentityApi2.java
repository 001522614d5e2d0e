package unnamed;

import fr.mivaro.idn.core.entities.PostOffice;
import fr.mivaro.idn.core.errors.ActivationTokenNotAuthorizedError;
import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.IdNumberAlreadyExistError;
import fr.mivaro.idn.core.errors.MobileNumberUsedError;
import fr.mivaro.idn.core.errors.PvidPrestationAbortedError;
import fr.mivaro.idn.core.errors.PvidPrestationAnalysisError;
import fr.mivaro.idn.core.errors.PvidPrestationPendingError;
import fr.mivaro.idn.core.errors.RefusedPhoneNumberError;
import fr.mivaro.idn.core.errors.TooManyFailedAttemptsError;
import fr.mivaro.idn.core.errors.VerificationCodeExpiredError;
import fr.mivaro.idn.core.errors.VerificationCodeInvalidError;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls into the identity backend. All methods except getPostOffices, authenticate and
 * refreshToken take a token string first. Named errors are checked, so callers must handle each
 * case; methods without a throws clause can still fail with unchecked exceptions.
 */
public interface IdentityApi2 {
    void cancelPrestation(String token);

    void saveCredentials(String token, String value);

    /**
     * A duplicate id number is its own error, separate from UnknownError, so callers can react to
     * it.
     */
    IdNumberResponse createIdNumber(String token, String value) throws IdNumberAlreadyExistError, fr.mivaro.idn.core.errors.UnknownError;

    /**
     * An aborted, in-analysis or still-pending prestation each surfaces as a distinct checked
     * error.
     */
    PvidPrestationResponse createPvidPrestation(String token, String value) throws ActivationTokenNotAuthorizedError, AppUpdateRequiredError, PvidPrestationAbortedError, PvidPrestationAnalysisError, PvidPrestationPendingError, fr.mivaro.idn.core.errors.UnknownError;

    ProofState getProofState(String token);

    void cancelSession(String token);

    ActivationDetails createActivationToken(String token, String first, String second) throws ActivationTokenNotAuthorizedError, fr.mivaro.idn.core.errors.UnknownError;

    List<SearchResult> getNationalities(String token);

    void checkVerificationAttempts(String token) throws TooManyFailedAttemptsError;

    void clearToken(String token);

    AuthToken refreshToken(AuthToken authToken);

    LoginResponse login(String token, String value);

    /**
     * Returns a raw ArrayList; the element type is not fixed by this signature.
     */
    ArrayList getAllEntities(String token);

    void storeIdentity(String token, SignupInput signupInput);

    void linkIdNumber(String token, String first, String second) throws IdNumberAlreadyExistError, fr.mivaro.idn.core.errors.UnknownError;

    UserProfile getUserProfile(String token);

    ActivationResult fetchDocument(String token, String value) throws ActivationTokenNotAuthorizedError, fr.mivaro.idn.core.errors.UnknownError;

    ActivationCode getSession(String token, String value);

    VerificationResponse submitVerification(String token, String value, VerificationBody body) throws ActivationTokenNotAuthorizedError, fr.mivaro.idn.core.errors.UnknownError;

    void deleteAccount(String token);

    List<Address> getAddresses(String token);

    void disconnect(String token);

    Notifications getNotifications(String token);

    LoginResponse register(String token, String value);

    void openSession(String token);

    List<PostOffice> getPostOffices();

    void updateProofState(String token, ProofState proofState);

    /**
     * Expired and invalid codes are separate errors, so callers can tell them apart.
     */
    void verifyCode(String token, String value) throws fr.mivaro.idn.core.errors.UnknownError, VerificationCodeExpiredError, VerificationCodeInvalidError;

    void refreshSession(String token);

    VerificationConfig getVerificationConfig(String token);

    void resendCode(String token);

    ActivationCode getActivationCode(String token, String value);

    void resetPassword(String token);

    List<City> getCities(String token);

    AuthToken authenticate(LoginRequest request, String value) throws fr.mivaro.idn.core.errors.UnknownError;

    /**
     * A number already in use and a refused number are reported as separate errors.
     */
    void updateMobileNumber(String token, String first, String second) throws MobileNumberUsedError, RefusedPhoneNumberError, fr.mivaro.idn.core.errors.UnknownError;

    AppConfiguration getConfiguration(String token) throws fr.mivaro.idn.core.errors.UnknownError;
}
