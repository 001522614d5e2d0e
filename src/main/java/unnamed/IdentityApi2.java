/*
 * Declares the identity backend calls the app makes, from authentication and token refresh through
 * profile, email and phone checks, identity and document number storage, proofs with post offices
 * and appointments, PVID services and activation with device pairing, to partner accounts.
 * setBearerToken is the one setter; each other method is a request returning a result object, a
 * list, or nothing. Several calls share one error type for the same case, such as
 * TooManyFailedAttemptsError and ActivationTokenNotAuthorizedError.
 */
package unnamed;

import fr.mivaro.idn.core.entities.PostOffice;
import fr.mivaro.idn.core.errors.ActivationCodeExpiredError;
import fr.mivaro.idn.core.errors.ActivationCodeInvalidError;
import fr.mivaro.idn.core.errors.ActivationTokenNotAuthorizedError;
import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.IdNumberAlreadyExistError;
import fr.mivaro.idn.core.errors.MobileNumberUsedError;
import fr.mivaro.idn.core.errors.PvidPrestationAbortedError;
import fr.mivaro.idn.core.errors.PvidPrestationAnalysisError;
import fr.mivaro.idn.core.errors.PvidPrestationPendingError;
import fr.mivaro.idn.core.errors.RefusedPhoneNumberError;
import fr.mivaro.idn.core.errors.SmsOtpExpiredError;
import fr.mivaro.idn.core.errors.SmsOtpInvalidError;
import fr.mivaro.idn.core.errors.TooManyFailedAttemptsError;
import fr.mivaro.idn.core.errors.VerificationCodeExpiredError;
import fr.mivaro.idn.core.errors.VerificationCodeInvalidError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Calls into the identity backend, one method per endpoint of {@link UserVerificationApi}. All
 * methods except getPostOffices, getCities, getNationalities, getAddresses, getCalendar,
 * authenticate and refreshToken take the user id first. Named errors are checked, so callers must
 * handle each case; methods without a throws clause can still fail with the errors of the status
 * mapping (session expired, maintenance, no internet, update required, unknown).
 */
public interface IdentityApi2 {
    void setBearerToken(String token);

    /**
     * Trades an authorization request for an AuthToken; UnknownError is its only declared failure.
     */
    AuthToken authenticate(AuthorizationRequest request) throws fr.mivaro.idn.core.errors.UnknownError;

    /**
     * Takes the current AuthToken and returns another one.
     */
    AuthToken refreshToken(AuthToken authToken);

    RegistrationForm getUser(String userId);

    EmailResponse getEmail(String userId);

    void resendEmail(String userId);

    void acceptTerms(String userId);

    /**
     * A number already in use and a refused number raise separate errors, so callers can tell them
     * apart.
     */
    void updateMobileNumber(String userId, String countryCallingCode, String mobileNumber) throws MobileNumberUsedError, RefusedPhoneNumberError, fr.mivaro.idn.core.errors.UnknownError;

    /**
     * An expired code and a wrong code raise separate errors.
     */
    void verifyCode(String userId, String smsCode) throws fr.mivaro.idn.core.errors.UnknownError, VerificationCodeExpiredError, VerificationCodeInvalidError;

    void sendSms(String userId) throws TooManyFailedAttemptsError;

    /**
     * Storing an identity and linking a number below both declare IdNumberAlreadyExistError for
     * the document number.
     */
    void storeIdentity(String userId, SignupInput signupInput) throws IdNumberAlreadyExistError;

    void linkIdNumber(String userId, String documentType, String documentNumber) throws IdNumberAlreadyExistError, fr.mivaro.idn.core.errors.UnknownError;

    /**
     * City and nationality lookups take a label and return matching lists.
     */
    List<City> getCities(String label);

    List<SearchResult> getNationalities(String label);

    VerificationConfig getVerificationConfig(String userId);

    ProofState getProofState(String userId);

    void submitProof(String userId, VerificationMode mode);

    void deleteProof(String userId);

    List<PostOffice> getPostOffices();

    void selectPostOffice(String userId);

    List<AddressEntry> getAddresses(String query);

    /**
     * Takes a zip code and returns a list of Calendar values.
     */
    ArrayList<Calendar> getCalendar(String zipCode);

    void updateProofState(String userId, ProofState proofState);

    void cancelPrestation(String userId);

    void sendEidasMail(String userId);

    ActivationResult fetchDocument(String userId, String token) throws ActivationTokenNotAuthorizedError, fr.mivaro.idn.core.errors.UnknownError;

    /**
     * Declares more errors than any other call here: abort, analysis and pending outcomes as well
     * as the token and update errors.
     */
    IdentityRecord createPvidPrestation(String userId, String token) throws ActivationTokenNotAuthorizedError, AppUpdateRequiredError, PvidPrestationAbortedError, PvidPrestationAnalysisError, PvidPrestationPendingError, fr.mivaro.idn.core.errors.UnknownError;

    /**
     * Here and in createActivationToken the token comes before userId, the reverse of
     * fetchDocument and createPvidPrestation, so arguments of the same type are easy to swap.
     */
    PvidValidationResponse submitVerification(String token, String userId, ActionRequest body) throws ActivationTokenNotAuthorizedError, fr.mivaro.idn.core.errors.UnknownError;

    ActivationDetails createActivationToken(String token, String userId, String status) throws ActivationTokenNotAuthorizedError, fr.mivaro.idn.core.errors.UnknownError;

    /**
     * getSession and openSession both take a code; only openSession declares expiry and
     * attempt-limit errors, and only getSession declares AppUpdateRequiredError.
     */
    ActivationCode getSession(String userId, String code) throws ActivationCodeInvalidError, AppUpdateRequiredError;

    ActivationCode openSession(String userId, String code) throws ActivationCodeInvalidError, ActivationCodeExpiredError, TooManyFailedAttemptsError;

    void sendActivationCode(String userId);

    /**
     * pair takes an activation code and repair an SMS OTP; both return a PairingResponse and both
     * declare TooManyFailedAttemptsError.
     */
    PairingResponse pair(String userId, String activationCode) throws ActivationCodeInvalidError, ActivationCodeExpiredError, TooManyFailedAttemptsError;

    void activate(String userId, String tokenId);

    void sendOtp(String userId);

    PairingResponse repair(String userId, String otp) throws SmsOtpInvalidError, SmsOtpExpiredError, TooManyFailedAttemptsError;

    AffiliatedPartnersResponse getAffiliatedPartners(String userId) throws fr.mivaro.idn.core.errors.UnknownError;

    /** Creates the user's partner account with what the account creation pages collected. */
    void createPartnerAccount(String userId, SignupData signupData, String password);
}
