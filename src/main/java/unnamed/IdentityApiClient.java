/*
 * Client for a Retrofit HTTP API that turns each exchange into either a returned body or a typed
 * exception. Each call builds a Retrofit Call with the stored bearerToken and runs it through
 * executeRequest, which probes the server over TCP and then executes synchronously. Failures are
 * classified in layers: first method-specific description checks, then shared descriptions in
 * throwIfUnauthorized, throwOnApiError or throwOnErrorBody, then status codes in throwOnHttpError.
 * readErrorBody only peeks at the body, so several of these stages can read it in turn. Checked
 * exceptions leave undeclared through Lombok's SneakyThrows.
 */
package unnamed;

import fr.mivaro.idn.core.entities.PostOffice;
import fr.mivaro.idn.core.errors.ActivationCodeExpiredError;
import fr.mivaro.idn.core.errors.ActivationCodeInvalidError;
import fr.mivaro.idn.core.errors.ActivationTokenNotAuthorizedError;
import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.IdNumberAlreadyExistError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.MobileNumberUsedError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.PvidPrestationAbortedError;
import fr.mivaro.idn.core.errors.PvidPrestationAnalysisError;
import fr.mivaro.idn.core.errors.PvidPrestationPendingError;
import fr.mivaro.idn.core.errors.RefusedPhoneNumberError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.SmsOtpExpiredError;
import fr.mivaro.idn.core.errors.SmsOtpInvalidError;
import fr.mivaro.idn.core.errors.TooManyFailedAttemptsError;
import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.core.errors.VerificationCodeExpiredError;
import fr.mivaro.idn.core.errors.VerificationCodeInvalidError;

import android.util.Log;

import com.google.gson.GsonBuilder;

import fr.mivaro.idn.BuildConfig;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lombok.SneakyThrows;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.BufferedSource;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Implémentation du contrat {@link IdentityApi2} qui traduit les erreurs de l'API en exceptions métier.
 */
public class IdentityApiClient implements IdentityApi2 {

    /**
     * Passed as the authorization argument of the api calls. It stays the empty string until
     * setBearerToken runs. refreshToken and authenticate do not use it.
     */
    public String bearerToken = "";

    /**
     * Each method here calls this interface again to get a new Call, because a Retrofit Call can
     * be executed only once.
     */
    public UserVerificationApi api;
    /**
     * Parsed once at construction, and HttpUrl.get throws on a malformed URL. executeRequest uses
     * only its host and port. The port falls back to the scheme default, such as 443 for https.
     */
    public final HttpUrl baseUrl;

    public IdentityApiClient(UserVerificationApi api, String baseUrl) {
        this.api = api;
        this.baseUrl = HttpUrl.get(baseUrl);
    }

    /**
     * The client the app uses: Retrofit with Gson (over OkHttp), on the base URL of the build
     * settings.
     */
    public static IdentityApiClient create() {
        return create(BuildConfig.apiBaseUrl());
    }

    public static IdentityApiClient create(String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in '/'. The Gson pattern reads
        // timestamps with milliseconds and an RFC 822 offset such as +0100. With this factory, the
        // host probed by executeRequest is the same one Retrofit calls.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()))
                .build();
        return new IdentityApiClient(retrofit.create(UserVerificationApi.class), baseUrl);
    }

    /**
     * Only an error description of UNAUTH_ACC_RES throws. A success, a failure without body, or
     * any other description returns normally, so the caller's next check can classify it. Because
     * readErrorBody peeks, that next check can still read the body.
     */
    public static void throwIfUnauthorized(final Response<?> response) throws ActivationTokenNotAuthorizedError, UnknownError {
        if (!response.isSuccessful()) {

            if (response.errorBody() != null) {
                String errorBody = readErrorBody(response.errorBody());

                final ApiError idNError = ApiError.parse(errorBody);

                if (idNError != null && idNError.errorDescription != null && ErrorDescription.UNAUTH_ACC_RES.equals(idNError.errorDescription)) {
                    throw new ActivationTokenNotAuthorizedError();
                }
            }

        }
    }

    /**
     * On a failed response with a body this always throws: two descriptions map to update errors
     * and everything else goes to throwOnHttpError. A failure whose errorBody is null returns
     * normally. Callers that then call checkBodyNotNull still get UnknownError, while methods
     * returning void complete without an exception.
     */
    @SneakyThrows
    public static void throwOnApiError(final Response<?> response) {
        String errorBody = null;

        if (!response.isSuccessful()) {

            if (response.errorBody() != null) {
                errorBody = readErrorBody(response.errorBody());

                final ApiError idNError = ApiError.parse(errorBody);
                if (idNError != null && idNError.errorDescription != null) {
                    if (ErrorDescription.KO_PARAM_IS_NOT_DOCUMENTNUMBER.equals(idNError.errorDescription)) {
                        throw new ClientUpdateRequiredError();
                    } else if (ErrorDescription.API_DEPRECATED.equals(idNError.errorDescription)) {
                        throw new AppUpdateRequiredError();
                    }
                }

                throwOnHttpError(response, errorBody);
            }

        }
    }

    /**
     * Variant for callers that have already read and parsed the body; unlike throwOnApiError it
     * throws on every failure, body or not.
     */
    @SneakyThrows
    public static void throwOnErrorBody(final Response<?> response, ApiError errorBody, String errorBodyString) {
        if (!response.isSuccessful()) {

            if (errorBody != null && errorBody.errorDescription != null) {
                if (ErrorDescription.KO_PARAM_IS_NOT_DOCUMENTNUMBER.equals(errorBody.errorDescription)) {
                    throw new ClientUpdateRequiredError();
                } else if (ErrorDescription.API_DEPRECATED.equals(errorBody.errorDescription)) {
                    throw new AppUpdateRequiredError();
                }
            }

            // This runs even when there was no body, so errorBodyString may be null. A 503 then
            // yields a MaintenanceError that carries no text.
            throwOnHttpError(response, errorBodyString);
        }
    }

    @Override
    public final void setBearerToken(String token) {
        // Callers pass the raw token because the prefix is added here. A null token becomes the
        // text "Bearer null" through string concatenation.
        this.bearerToken = "Bearer " + token;
    }


    /**
     * Rafraichit la session avec le refresh token.
     */
    @Override
    public final AuthToken refreshToken(AuthToken refreshToken) {
        // Uses the refresh token's own value, not bearerToken. The returned token is not stored,
        // so bearerToken stays unchanged until setBearerToken is called.
        final Response<AuthToken> response = executeRequest(api.refreshToken("Bearer " + refreshToken.refreshToken));
        throwOnApiError(response);
        // Retrofit gives a null body for failed responses. This check therefore also turns two
        // cases into UnknownError: a failure without error body that throwOnApiError let through,
        // and a success with an empty body.
        checkBodyNotNull(response.body());
        return response.body();
    }


    @Override
    public final RegistrationForm getUser(final String id) {
        final Response<RegistrationForm> response = executeRequest(api.getUser(this.bearerToken, id));

        throwOnApiError(response);

        checkBodyNotNull(response.body());
        return response.body();
    }

    @Override
    @SneakyThrows
    public final PairingResponse pair(final String id, final String code) throws ActivationCodeInvalidError, ActivationCodeExpiredError, TooManyFailedAttemptsError {
        // The code is sent as given, without the CodeUtils.normalize step that getSession and
        // openSession apply.
        final PairDeviceRequest request = new PairDeviceRequest(code);
        final Response<PairingResponse> response = executeRequest(
            api.pairDevice(this.bearerToken, id, request));

        if (!response.isSuccessful()) {


            String errorBody = null;
            if (response.errorBody() != null) {
                errorBody = readErrorBody(response.errorBody());

                final ApiError idNError = ApiError.parse(errorBody);
                // The null check matters because switching on a null enum throws
                // NullPointerException. Every description that reaches the switch throws, so
                // throwOnHttpError below runs only when there is no body, it parses to null, or
                // its description is null.
                if (idNError != null && idNError.errorDescription != null) {
                    switch (idNError.errorDescription) {
                        case WRONG_CODE:
                            throw new ActivationCodeInvalidError();

                        case EXPIRED_CODE:
                            throw new ActivationCodeExpiredError();

                        case TOO_MANY_WRONG_CODE:
                            // This case needs the delay from the body. Without a delay it becomes
                            // UnknownError.
                            if (idNError.unblockingSeconds != null) {
                                throw new TooManyFailedAttemptsError(idNError.unblockingSeconds);
                            } else {
                                throw new UnknownError();
                            }

                        case API_DEPRECATED:
                            throw new AppUpdateRequiredError();


                        case KO_PARAM_IS_NOT_DOCUMENTNUMBER:
                            throw new ClientUpdateRequiredError();


                        default:
                            final UnknownError unhandledException = new UnknownError();
                            throw unhandledException;
                    }
                }
            }

            throwOnHttpError(response, errorBody);
        }

        // Reached only on success, since every failure path above throws.
        checkBodyNotNull(response.body());
        return response.body();
    }

    @Override
    @SneakyThrows
    public final ActivationCode getSession(final String idToken, final String code) throws ActivationCodeInvalidError, AppUpdateRequiredError {
        // Only two descriptions are mapped here. Unlike in pair, any other description falls
        // through to the status mapping, so a 401 whose description is WRONG_CODE becomes
        // SessionExpiredError.
        final Response<ActivationCode> response = executeRequest(api.createActivationCode(this.bearerToken, idToken, new ActivationCodeRequest(CodeUtils.normalize(code))));
        if (!response.isSuccessful()) {
            String errorBody = null;
            if (response.errorBody() != null) {
                errorBody = readErrorBody(response.errorBody());

                final ApiError idNError = ApiError.parse(errorBody);

                if (ErrorDescription.ACTIVATION_CODE_NOT_VALID.equals(idNError.errorDescription)) {
                    throw new ActivationCodeInvalidError();
                } else if (ErrorDescription.API_DEPRECATED.equals(idNError.errorDescription)) {
                    throw new AppUpdateRequiredError();
                }

            }
            throwOnHttpError(response, errorBody);
        }

        checkBodyNotNull(response.body());
        return response.body();
    }


    @Override
    @SneakyThrows
    public final ActivationCode openSession(String promoCode, String givenCode) throws ActivationCodeInvalidError, ActivationCodeExpiredError, TooManyFailedAttemptsError {
        final Response<ActivationCode> response = executeRequest(api.requestActivationCode(this.bearerToken, promoCode, new ActivationCodeRequest(CodeUtils.normalize(givenCode))));
        if (!response.isSuccessful()) {
            String errorBody = null;
            if (response.errorBody() != null) {
                errorBody = readErrorBody(response.errorBody());

                final ApiError idNError = ApiError.parse(errorBody);

                // A null description skips the switch and goes to the status mapping below. Any
                // non-null description throws inside the switch, and unlisted ones throw
                // UnknownError.
                if (idNError.errorDescription != null) {
                    switch (idNError.errorDescription) {
                        case ACTIVATION_CODE_NOT_VALID:
                        case FIRST_LETTER_NOT_A:
                        case WRONG_CODE:
                            throw new ActivationCodeInvalidError();
                        case EXPIRED_CODE:
                            throw new ActivationCodeExpiredError();
                        case API_DEPRECATED:
                            throw new AppUpdateRequiredError();
                        case TOO_MANY_WRONG_CODE:
                            // No unblocking delay is passed here, unlike pair and
                            // repair.
                            throw new TooManyFailedAttemptsError();
                        default:
                            final UnknownError unhandledException = new UnknownError();
                            throw unhandledException;
                    }
                }

            }
            throwOnHttpError(response, errorBody);
        }

        checkBodyNotNull(response.body());
        return response.body();
    }


    @Override
    public final ActivationResult fetchDocument(final String entityId, String idToken) throws ActivationTokenNotAuthorizedError, UnknownError {

        // throwIfUnauthorized must run first. Otherwise throwOnApiError would map the same failure
        // by status, for example a 401 to SessionExpiredError, before the UNAUTH_ACC_RES
        // description is checked.
        final Response<ActivationResult> response = executeRequest(api.getPvidProof(this.bearerToken, idToken, entityId));
        throwIfUnauthorized(response);
        throwOnApiError(response);


        checkBodyNotNull(response.body());
        return response.body();
    }


    /**
     * Récupère le résultat de la vérification PVID ; les erreurs de prestation sont converties
     * en exceptions dédiées.
     */
    @Override
    public final IdentityRecord createPvidPrestation(final String id, final String idToken) throws ActivationTokenNotAuthorizedError, AppUpdateRequiredError,
            PvidPrestationAbortedError, PvidPrestationAnalysisError, PvidPrestationPendingError, UnknownError {
        final Response<IdentityRecord> response = executeRequest(api.getPvidVerifIdentity(this.bearerToken, idToken, id));
        // Checked first so that UNAUTH_ACC_RES is reported as such. Without this, the switch below
        // would log it and throw PvidPrestationAnalysisError.
        throwIfUnauthorized(response);

        if (!response.isSuccessful()) {
            // Unlike throwOnApiError, this path does not let a failure without body through.
            if (response.errorBody() == null) {
                throw new UnknownError();
            }

            final ApiError idNError = ApiError.parse(readErrorBody(response.errorBody()));
            if (idNError != null && idNError.errorDescription != null) {
                // Every non-null description throws here. Unlisted ones are logged and reported as
                // PvidPrestationAnalysisError, and only DEFAULT gives UnknownError.
                switch (idNError.errorDescription) {
                    case API_DEPRECATED:
                        throw new AppUpdateRequiredError();
                    case VERIF_STILL_PENDING:
                        throw new PvidPrestationPendingError();
                    case ERROR:
                        throw new PvidPrestationAbortedError();
                    case DEFAULT:
                        throw new UnknownError();
                    default:
                        Log.w("IdentityApiClient", "PVID: " + idNError.errorDescription);
                        throw new PvidPrestationAnalysisError();
                }
            }
            // Reached only when the body parsed to null or had no description. throwOnApiError
            // rereads the peeked body, finds nothing to match, and ends in throwOnHttpError, so
            // this line always throws.
            throwOnApiError(response);
        }

        checkBodyNotNull(response.body());
        return response.body();
    }


    @Override
    public final PvidValidationResponse submitVerification(final String idToken, final String entityId, final ActionRequest offlineActionEntry) throws ActivationTokenNotAuthorizedError, UnknownError {
        // Same order as fetchDocument: the unauthorized description is checked before the general
        // mapping.
        final Response<PvidValidationResponse> response = executeRequest(api.postPvidUserValidation(this.bearerToken, idToken, entityId, offlineActionEntry));
        throwIfUnauthorized(response);
        throwOnApiError(response);

        checkBodyNotNull(response.body());
        return response.body();
    }

    @Override
    public final ProofState getProofState(final String id) {
        final Response<ProofState> response = executeRequest(api.getProof(this.bearerToken, id));

        throwOnApiError(response);

        checkBodyNotNull(response.body());
        return response.body();
    }

    /**
     * Signale à l'API l'annulation de la requête en cours.
     */
    @Override
    public final void cancelPrestation(final String idToken) {
        // Cancellation is sent through the meeting-scheduling call with the literal status
        // "cancelled". The response has no body to check.
        final Response<Void> response = executeRequest(api.schedulePostmanMeeting(this.bearerToken, idToken, "cancelled"));

        throwOnApiError(response);
    }

    @Override
    public final void acceptTerms(final String id) {
        final Response<Void> response = executeRequest(api.acceptTerms(this.bearerToken, id));

        throwOnApiError(response);
    }

    @Override
    public final void verifyCode(final String refId, final String code) throws UnknownError, VerificationCodeExpiredError, VerificationCodeInvalidError {
        final Response<ApiResponse> response = executeRequest(api.validateMobileNumber(this.bearerToken, refId, code));
        String errorBody = null;
        ApiError apiError = null;

        // The body is read once and the parsed result is reused by throwOnErrorBody.
        if (!response.isSuccessful() && response.errorBody() != null) {
            errorBody = readErrorBody(response.errorBody());
            apiError = ApiError.parse(errorBody);
        }

        // Un code erroné ou expiré peut aussi n'être signalé que par le message d'erreur.
        if (!response.isSuccessful() && apiError != null) {
            if (ErrorDescription.WRONG_CODE.equals(apiError.errorDescription)) {
                throw new VerificationCodeInvalidError();
            } else if ("The SMS code sent to this user doesn't match with the SMS code passed".equals(apiError.message)) {
                throw new VerificationCodeInvalidError();
            } else if ("Unauthorized : SMS code expired, please generate a new one".equals(apiError.message)) {
                throw new VerificationCodeExpiredError();
            }
        }
        // Any failure not matched above throws here, with or without a body. A parsed
        // API_DEPRECATED or KO_PARAM_IS_NOT_DOCUMENTNUMBER still gives the update errors.
        throwOnErrorBody(response, apiError, errorBody);
        // Runs only on success. A body is still required even though nothing is returned, so an
        // empty success body throws UnknownError.
        checkBodyNotNull(response.body());
    }

    @Override
    public final void sendOtp(final String id) {
        final Response<Void> unlock = executeRequest(api.sendOtp(this.bearerToken, id));

        throwOnApiError(unlock);
    }

    @Override
    public final void createPartnerAccount(final String id, final SignupData signupData, final String password) {
        // Each SignupData field is sent as its own argument, followed by the password. A null
        // signupData throws NullPointerException here.
        final Response<ApiResponse> response = executeRequest(api.createPartnerAccount(this.bearerToken, id,
                signupData.civility, signupData.firstName, signupData.lastName, signupData.marketingOptIn, password));

        throwOnApiError(response);
    }

    @Override
    public final void sendSms(final String id) throws TooManyFailedAttemptsError {
        final Response<Void> response = executeRequest(api.sendSms(this.bearerToken, id));
        // Checked before any body parsing. Any 429 therefore becomes TooManyFailedAttemptsError
        // without an unblocking delay, whatever description its body carries.
        if (response.code() == 429) {
            throw new TooManyFailedAttemptsError();
        }

        throwOnApiError(response);
    }

    @Override
    public final List<PostOffice> getPostOffices() {

        final Response<OfficeListResponse> entries = executeRequest(api.getOfficeList(bearerToken, 9999));

        throwOnApiError(entries);

        checkBodyNotNull(entries.body());
        return entries.body().results;
    }

    @Override
    public final List<City> getCities(String type) {
        final Response<SearchResponse2> entries = executeRequest(api.searchCities(bearerToken, type, 9999));

        throwOnApiError(entries);

        checkBodyNotNull(entries.body());
        return entries.body().results;
    }

    @Override
    public final List<AddressEntry> getAddresses(final String id) {
        final Response<AddressSearchResponse> response = executeRequest(api.searchAddresses(bearerToken, id, UserVerificationApi.AddressType.pdi));

        throwOnApiError(response);

        checkBodyNotNull(response.body());
        return response.body().results;
    }

    @Override
    public final List<SearchResult> getNationalities(final String type) {
        final Response<SearchResponse> entries = executeRequest(api.getCountries(this.bearerToken, type, 9999));

        throwOnApiError(entries);

        checkBodyNotNull(entries.body());
        return entries.body().results;
    }

    @Override
    public final ArrayList<Calendar> getCalendar(String type) {


        final Response<CalendarResponse> response = executeRequest(api.getCalendar(this.bearerToken, type, 9999));
        throwOnApiError(response);

        checkBodyNotNull(response.body());
        final CalendarResponse.Day[] results = response.body().results;

        final ArrayList<Calendar> dates = new ArrayList<>();
        // Each Day becomes a Calendar set to that day's date, in the device's default time zone
        // and locale. The server's order is kept, and an empty array gives an empty list.
        for (CalendarResponse.Day result: results){
            Calendar cal = Calendar.getInstance();
            cal.setTime(result.date);
            dates.add(cal);
        }

        return dates;
    }

    @Override
    @SneakyThrows
    public final void submitProof(String activationToken, VerificationMode data) {
        final ProofSubmitRequest request = new ProofSubmitRequest(data);
        final Response<Void> response = executeRequest(api.submitProof(this.bearerToken, activationToken, request));

        final String errorBody;
        // The duplicate-number check must come before throwOnApiError, which would otherwise map
        // the same failure by status. Because the body was only peeked, throwOnApiError can read
        // it again afterwards.
        if (!response.isSuccessful() && response.errorBody() != null) {
            errorBody = readErrorBody(response.errorBody());

            final ApiError idNError = ApiError.parse(errorBody);
            if (idNError != null && idNError.errorDescription != null && idNError.errorDescription == ErrorDescription.DOCUMENT_NUMBER_ALREADY_EXISTS) {
                throw new IdNumberAlreadyExistError();
            }
        }

        // For a success, or a failure without body, this returns normally.
        throwOnApiError(response);
    }



    @Override
    @SneakyThrows
    public final void storeIdentity(String activationToken, SignupInput data) throws IdNumberAlreadyExistError {
        final Response<Void> response = executeRequest(api.updateIdentity(this.bearerToken, activationToken, data));

        final String errorBody;
        // Same order as submitProof: the duplicate description is checked first, then the shared
        // mapping.
        if (!response.isSuccessful() && response.errorBody() != null) {
            errorBody = readErrorBody(response.errorBody());

            final ApiError apiError = ApiError.parse(errorBody);
            if (ErrorDescription.DOCUMENT_NUMBER_ALREADY_EXISTS.equals(apiError.errorDescription)) {
                throw new IdNumberAlreadyExistError();
            }
        }
        throwOnApiError(response);
    }

    @Override
    public final void linkIdNumber(String type, String passport, String reason) throws IdNumberAlreadyExistError, UnknownError {
        final Response<Void> response = executeRequest(api.verifyIdentity(bearerToken, type, new VerifyIdentityRequest(passport, reason)));

        final String errorBody;
        if (!response.isSuccessful() && response.errorBody() != null) {
            errorBody = readErrorBody(response.errorBody());

            final ApiError apiError = ApiError.parse(errorBody);
            if (ErrorDescription.DOCUMENT_NUMBER_ALREADY_EXISTS.equals(apiError.errorDescription)) {
                throw new IdNumberAlreadyExistError();
            }
        }
        throwOnApiError(response);
    }

    @Override
    public final EmailResponse getEmail(String id) {
        final Response<EmailResponse> response = executeRequest(api.getEmail(this.bearerToken, id));

        throwOnApiError(response);

        checkBodyNotNull(response.body());
        return response.body();
    }


    @Override
    public final void deleteProof(final String identifier) {
        final Response<ApiResponse> delete = executeRequest(api.updateProof(this.bearerToken, identifier));

        throwOnApiError(delete);
    }


    @Override
    public final ActivationDetails createActivationToken(String id, final String backkey, final String augustus) throws ActivationTokenNotAuthorizedError, UnknownError {
        final Response<ActivationDetails> response = executeRequest(api.getPvidStatus(this.bearerToken, id, backkey, "aaaa", augustus));
        throwIfUnauthorized(response);

        throwOnApiError(response);

        checkBodyNotNull(response.body());
        return response.body();
    }

    @Override
    public final void activate(String accId, String key) {
        final Response<ActivationResponse> response = executeRequest(api.activatePairing(this.bearerToken, accId, new ActivatePairingRequest(key)));

        throwOnApiError(response);
    }


    @Override
    @SneakyThrows
    public final PairingResponse repair(String otp, final String key) throws SmsOtpInvalidError, SmsOtpExpiredError, TooManyFailedAttemptsError {
        // The request is built empty and key is set in its otp field. The otp parameter is passed
        // to repairPairing right after the bearer token.
        final PairingRepairRequest request = new PairingRepairRequest(null);
        request.otp = key;
        final Response<PairingResponse> results = executeRequest(api.repairPairing(this.bearerToken, otp, request));

        if (!results.isSuccessful()) {

            String errorBody = null;
            ApiError idNError = null;

            if (results.errorBody() != null) {
                errorBody = readErrorBody(results.errorBody());

                idNError = ApiError.parse(errorBody);
                if (idNError != null && idNError.errorDescription != null) {
                    // Same mapping as pair, except that wrong and expired codes become the SMS OTP
                    // errors.
                    switch (idNError.errorDescription) {
                        case WRONG_CODE:
                            throw new SmsOtpInvalidError();

                        case EXPIRED_CODE:
                            throw new SmsOtpExpiredError();

                        case TOO_MANY_WRONG_CODE:
                            if (idNError.unblockingSeconds != null) {
                                throw new TooManyFailedAttemptsError(idNError.unblockingSeconds);
                            } else {
                                throw new UnknownError();
                            }

                        case API_DEPRECATED:
                            throw new AppUpdateRequiredError();


                        case KO_PARAM_IS_NOT_DOCUMENTNUMBER:
                            throw new ClientUpdateRequiredError();


                        default:
                            final UnknownError unhandledException = new UnknownError();
                            throw unhandledException;
                    }
                }

            }

            // Reached only when there is no body, it parses to null, or its description is null.
            throwOnHttpError(results, errorBody);
        }

        checkBodyNotNull(results.body());
        return results.body();

    }

    @Override
    public final VerificationConfig getVerificationConfig(final String type) {
        final Response<VerificationConfig> response = executeRequest(api.getVerificationModes(this.bearerToken, type));

        throwOnApiError(response);

        checkBodyNotNull(response.body());
        return response.body();
    }


    /**
     * Obtient une session à partir des données d'échange et du jeton d'activation.
     */
    @Override
    public final AuthToken authenticate(AuthorizationRequest data) throws UnknownError {
        final Response<AuthToken> response = executeRequest(api.requestToken(data));

        try {
            // Example: a 401 passes through throwOnHttpError as SessionExpiredError and leaves
            // this method as UnknownError, while a 503 still leaves as MaintenanceError. A
            // NoInternetError from executeRequest is thrown before this try block and is not
            // converted.
            throwOnApiError(response);
        } catch (Exception e) {
            // Une session expirée n'a pas de sens ici : elle est remontée comme erreur inconnue.
            if (e instanceof SessionExpiredError) {
                throw new UnknownError();
            }
            throw e;
        }

        checkBodyNotNull(response.body());
        return response.body();
    }



    @Override
    public final void resendEmail(final String activationToken) {
        final Response<Void> response = executeRequest(api.updateEmail(this.bearerToken, activationToken));

        throwOnApiError(response);
    }


    @Override
    public final void updateMobileNumber(String accountId, String key, String type) throws MobileNumberUsedError, RefusedPhoneNumberError, UnknownError {
        final Response<Void> response = executeRequest(api.updateMobileNumber(this.bearerToken, accountId, key, type));
        final String errorBody;
        if (!response.isSuccessful() && response.errorBody() != null) {
            errorBody = readErrorBody(response.errorBody());

            final ApiError idNError = ApiError.parse(errorBody);

            if (idNError != null && idNError.errorDescription != null) {
                // Two descriptions get their own errors before the shared mapping. Any other
                // failure is classified by throwOnApiError, which rereads the peeked body.
                if (idNError.errorDescription == ErrorDescription.KO_USER_ALREADY_EXISTS) {
                    throw new MobileNumberUsedError();
                } else if (idNError.errorDescription == ErrorDescription.REFUSED_PHONE_NUMBER) {
                    throw new RefusedPhoneNumberError();

                }
            }
        }
        throwOnApiError(response);
    }


    @Override
    public final void sendActivationCode(String id) {
        final Response<Void> response = executeRequest(api.sendActivationCode(this.bearerToken, id));

        throwOnApiError(response);
    }

    /**
     * Toute erreur décrite par l'API est remontée comme erreur inconnue.
     */
    @Override
    public final AffiliatedPartnersResponse getAffiliatedPartners(String id) throws UnknownError {
        final Response<AffiliatedPartnersResponse> response = executeRequest(api.getAffiliatedPartners(this.bearerToken, id));

        String errorBody = null;
        ApiError apiError = null;

        if (!response.isSuccessful() && response.errorBody() != null) {
            errorBody = readErrorBody(response.errorBody());
            apiError = ApiError.parse(errorBody);
        }

        // Any body that parses to an ApiError throws UnknownError, so a 503 with a readable
        // description is not reported as MaintenanceError. Only failures whose body is missing or
        // parses to null reach throwOnErrorBody and its status mapping.
        if (!response.isSuccessful() && apiError != null) {
            throw new UnknownError();
        }
        throwOnErrorBody(response, apiError, errorBody);


        checkBodyNotNull(response.body());
        return response.body();
    }


    @Override
    public final void updateProofState(final String idToken, final ProofState identityProof) {
        // Only the proof's address and meeting date are sent, through the meeting-booking call.
        final Response<ApiResponse> response = executeRequest(api.bookPostmanMeeting(this.bearerToken, idToken,
            new PostmanMeetingRequest(identityProof.address, identityProof.dateMeeting)));

        throwOnApiError(response);
    }

    @Override
    public final void selectPostOffice(String identifier) {
        final Response<ApiResponse> delete = executeRequest(api.submitPostOffice(this.bearerToken, identifier));

        throwOnApiError(delete);
    }


    /**
     * Never returns normally. For example, 401 gives SessionExpiredError, and 503 gives a
     * MaintenanceError carrying errorBody, which is null when no body was read. Any other code,
     * such as 404 or 500, gives UnknownError.
     */
    public static void throwOnHttpError(Response<?> response, String errorBody) throws MaintenanceError, SessionExpiredError, UnknownError {
        if (response.code() == 401) {
            throw new SessionExpiredError();
        } else if (response.code() == 503) {
            throw new MaintenanceError(errorBody);
        } else {
            throw new UnknownError();
        }
    }

    @SneakyThrows
    public static void checkBodyNotNull(final Object body) {
        if (body == null) {
            throw new UnknownError();
        }
    }

    /**
     * Every API call in this class goes through here. Retrofit's execute returns error statuses as
     * an unsuccessful Response, so only transport or conversion failures reach the catch below.
     */
    @SneakyThrows
    public final <T> Response<T> executeRequest(final Call<T> call) {
            // Vérifie la connectivité en ouvrant une connexion vers le serveur de l'API.
            boolean connected;
            // Any exception from the probe, such as an unresolved host, a refused connection or
            // the timeout, counts as not connected.
            try {
                try (Socket socket = new Socket()) {
                    // Checks connectivity by opening a TCP connection to the API host of the
                    // settings, waiting up to 1500 ms, on every request before the call is made.
                    // A network that cannot reach it fails every call with NoInternetError.
                    socket.connect(new InetSocketAddress(baseUrl.host(), baseUrl.port()), 1500);
                    socket.close();
                }
                connected = true;
            } catch (Exception e) {
                connected = false;
            }
            if (!connected) {
                throw new NoInternetError();
            }

            try {
                // Runs synchronously on the calling thread. An IOException or a converter
                // exception is logged and replaced by UnknownError, so callers cannot tell causes
                // apart.
                return call.execute();
            } catch (Exception e) {
                Log.w("IdentityApiClient", e);
                throw new UnknownError();
            }
    }

    @Override
    public final void sendEidasMail(final String refreshToken) {
        final Response<ApiResponse> response = executeRequest(api.sendEidasMail(this.bearerToken, refreshToken));

        throwOnApiError(response);
    }

    public static String readErrorBody(ResponseBody errorBody) throws UnknownError {
        // Reads a peek of the error body, so the checks that follow can read it again.
        try (BufferedSource source = errorBody.source().peek()) {
            MediaType contentType = errorBody.contentType();
            // Content-Type without a charset parameter gives UTF-8, and bomAwareCharset lets a
            // byte-order mark override either choice. For example, text/plain; charset=ISO-8859-1
            // with no BOM is decoded as ISO-8859-1. A read failure becomes UnknownError.
            Charset charset = contentType == null ? null : contentType.charset(UTF_8);
            return source.readString(Util.bomAwareCharset(source, charset == null ? UTF_8 : charset));
        } catch (IOException e) {
            Log.w("IdentityApiClient", e);
            throw new UnknownError();
        }
    }
}
