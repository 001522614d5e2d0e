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

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lombok.SneakyThrows;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Implémentation du contrat {@link IdentityApi} qui traduit les erreurs de l'API en exceptions métier.
 */
public class IdentityApiClient extends IdentityApi {

    /**
     * Already carries the "Bearer " prefix; setBearerToken adds it, so callers pass the raw token.
     */
    public String bearerToken = "";

    public IdentityRetrofitApi api;

    /**
     * Throws only for the UNAUTH_ACC_RES description; any other failure returns silently so a
     * later check can classify it.
     */
    public static void throwIfUnauthorized(final ApiResponse response) throws ActivationTokenNotAuthorizedError, UnknownError {
        if (!response.isSuccessful()) {

            if (response.errorBody != null) {
                // Reading consumes the error body, so a later throwOnApiError on the same response
                // finds it spent and may fall through to the status-code mapping.
                String errorBody = readErrorBody(response.errorBody);

                final ApiError idNError = ApiError.parse(errorBody);

                if (idNError != null && idNError.errorDescription != null && ErrorDescription.UNAUTH_ACC_RES.equals(idNError.errorDescription)) {
                    throw new ActivationTokenNotAuthorizedError();
                }
            }

        }
    }

    /**
     * Maps the two version errors first, then always throws by HTTP status when an error body
     * exists; a failed response with no error body returns without throwing.
     */
    @SneakyThrows
    public static void throwOnApiError(final ApiResponse response) {
        String errorBody = null;

        if (!response.isSuccessful()) {

            if (response.errorBody != null) {
                errorBody = readErrorBody(response.errorBody);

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
     * Variant for callers that have already read and parsed the body, since it cannot be read
     * twice; unlike throwOnApiError it throws on every failure, body or not.
     */
    @SneakyThrows
    public static void throwOnErrorBody(final ApiResponse response, ApiError errorBody, String errorBodyString) {
        if (!response.isSuccessful()) {

            if (errorBody != null && errorBody.errorDescription != null) {
                if (ErrorDescription.KO_PARAM_IS_NOT_DOCUMENTNUMBER.equals(errorBody.errorDescription)) {
                    throw new ClientUpdateRequiredError();
                } else if (ErrorDescription.API_DEPRECATED.equals(errorBody.errorDescription)) {
                    throw new AppUpdateRequiredError();
                }
            }

            throwOnHttpError(response, errorBodyString);
        }
    }

    @Override
    public final void setBearerToken(String token) {
        this.bearerToken = "Bearer " + token;
    }


    /**
     * Rafraichit la session avec le refresh token.
     */
    @Override
    public final AuthToken refreshSession(AuthToken refreshToken) {
        // Uses the refresh token, not the stored bearer token, so it works after the access token
        // has expired.
        final ApiResponse<AuthToken> response = executeRequest(api.refreshSession("Bearer " + refreshToken.refreshToken));
        throwOnApiError(response);
        checkBodyNotNull(response.body);
        return response.body;
    }


    @Override
    public final RegistrationForm getAccount(final String id) {
        final ApiResponse<RegistrationForm> response = executeRequest(api.fetchAccount(this.bearerToken, id));

        throwOnApiError(response);

        checkBodyNotNull(response.body);
        return response.body;
    }

    @Override
    @SneakyThrows
    public final AuthResult activateWithCode(final String id, final String code) {
        final ActivationRequest request = new ActivationRequest();
        request.activationCode = code;
        final ApiResponse<AuthResult> response = executeRequest(
            api.activateWithCode(this.bearerToken, id, request));

        // Every described error throws here, unknown descriptions included; throwOnHttpError is
        // reached only when the body is missing or unparseable.
        if (!response.isSuccessful()) {


            String errorBody = null;
            if (response.errorBody != null) {
                errorBody = readErrorBody(response.errorBody);

                final ApiError idNError = ApiError.parse(errorBody);
                if (idNError != null && idNError.errorDescription != null) {
                    switch (idNError.errorDescription) {
                        case WRONG_CODE:
                            throw new ActivationCodeInvalidError();

                        case EXPIRED_CODE:
                            throw new ActivationCodeExpiredError();

                        case TOO_MANY_WRONG_CODE:
                            // Without a wait time the caller cannot show a countdown, so it is
                            // reported as unknown instead.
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

        checkBodyNotNull(response.body);
        return response.body;
    }

    @Override
    @SneakyThrows
    public final ActivationCode activateToken(final String idToken, final String code) {
        // The code is normalized before sending, so the server sees the canonical form whatever
        // the user typed.
        final ApiResponse<ActivationCode> response = executeRequest(api.activateToken(this.bearerToken, idToken, new TokenCodeRequest(CodeUtils.normalize(code))));
        if (!response.isSuccessful()) {
            String errorBody = null;
            if (response.errorBody != null) {
                errorBody = readErrorBody(response.errorBody);

                final ApiError idNError = ApiError.parse(errorBody);

                // idNError is dereferenced without a null check, so a body that does not parse
                // ends in a NullPointerException.
                if (ErrorDescription.ACTIVATION_CODE_NOT_VALID.equals(idNError.errorDescription)) {
                    throw new ActivationCodeInvalidError();
                } else if (ErrorDescription.API_DEPRECATED.equals(idNError.errorDescription)) {
                    throw new AppUpdateRequiredError();
                }

            }
            throwOnHttpError(response, errorBody);
        }

        checkBodyNotNull(response.body);
        return response.body;
    }


    @Override
    @SneakyThrows
    public final ActivationCode verifyCode(String promoCode, String givenCode) {
        final ApiResponse<ActivationCode> response = executeRequest(api.verifyCode(this.bearerToken, promoCode, new TokenCodeRequest(CodeUtils.normalize(givenCode))));
        if (!response.isSuccessful()) {
            String errorBody = null;
            if (response.errorBody != null) {
                errorBody = readErrorBody(response.errorBody);

                final ApiError idNError = ApiError.parse(errorBody);

                // idNError is dereferenced without a null check here too.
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
                            // No unblocking delay is passed here, unlike activateWithCode and
                            // verifyOtp.
                            throw new TooManyFailedAttemptsError();
                        default:
                            final UnknownError unhandledException = new UnknownError();
                            throw unhandledException;
                    }
                }

            }
            throwOnHttpError(response, errorBody);
        }

        checkBodyNotNull(response.body);
        return response.body;
    }


    @Override
    public final InfoResult getInfo(final String entityId, String idToken) throws ActivationTokenNotAuthorizedError, UnknownError {

        final ApiResponse<InfoResult> response = executeRequest(api.fetchInfo(this.bearerToken, idToken, entityId));
        // Must run before throwOnApiError, which would otherwise turn the unauthorized case into a
        // generic status error.
        throwIfUnauthorized(response);
        throwOnApiError(response);


        checkBodyNotNull(response.body);
        return response.body;
    }


    /**
     * Récupère le résultat de la vérification PVID ; les erreurs de prestation sont converties
     * en exceptions dédiées.
     */
    @Override
    public final PvidResult getPvidResult(final String id, final String idToken) throws ActivationTokenNotAuthorizedError, AppUpdateRequiredError,
            PvidPrestationAbortedError, PvidPrestationAnalysisError, PvidPrestationPendingError, UnknownError {
        final ApiResponse<PvidResult> response = executeRequest(api.fetchPvidResult(this.bearerToken, id, idToken));
        // This reads the error body, so the switch below reads the same stream again.
        throwIfUnauthorized(response);

        if (!response.isSuccessful()) {
            // A failure with no body carries nothing to classify and is reported as unknown.
            if (response.errorBody == null) {
                throw new UnknownError();
            }

            final ApiError idNError = ApiError.parse(readErrorBody(response.errorBody));
            if (idNError != null && idNError.errorDescription != null) {
                switch (idNError.errorDescription) {
                    case API_DEPRECATED:
                        throw new AppUpdateRequiredError();
                    case VERIF_STILL_PENDING:
                        throw new PvidPrestationPendingError();
                    case ERROR:
                        throw new PvidPrestationAbortedError();
                    case DEFAULT:
                        throw new UnknownError();
                    // Any other description is logged and treated as an analysis failure rather
                    // than unknown.
                    default:
                        ErrorTracker.track(idNError.errorDescription);
                        throw new PvidPrestationAnalysisError();
                }
            }
            // Reached only when the body did not parse or had no description.
            throwOnApiError(response);
        }

        checkBodyNotNull(response.body);
        return response.body;
    }


    @Override
    public final FormResult submitForm(final String idToken, final String entityId, final FormInput offlineActionEntry) throws ActivationTokenNotAuthorizedError, UnknownError {
        final ApiResponse<FormResult> response = executeRequest(api.submitForm(this.bearerToken, idToken, entityId, offlineActionEntry));
        throwIfUnauthorized(response);
        throwOnApiError(response);

        checkBodyNotNull(response.body);
        return response.body;
    }

    @Override
    public final ProofState getDetails(final String id) {
        final ApiResponse<ProofState> response = executeRequest(api.fetchDetails(this.bearerToken, id));

        throwOnApiError(response);

        checkBodyNotNull(response.body);
        return response.body;
    }

    /**
     * Signale à l'API l'annulation de la requête en cours.
     */
    @Override
    public final void cancelRequest(final String idToken) {
        final ApiResponse<Void> response = executeRequest(api.cancelRequest(this.bearerToken, idToken, "cancelled"));

        throwOnApiError(response);
    }

    @Override
    public final void disableAccount(final String id) {
        final ApiResponse<Void> response = executeRequest(api.disableAccount(this.bearerToken, id));

        throwOnApiError(response);
    }

    @Override
    public final void checkSmsCode(final String refId, final String code) throws UnknownError, VerificationCodeExpiredError, VerificationCodeInvalidError {
        final ApiResponse<Void> response = executeRequest(api.checkSmsCode(this.bearerToken, refId, code));
        String errorBody = null;
        ApiError apiError = null;

        // The body is read once and the parsed result is reused by throwOnErrorBody, because it
        // cannot be read again.
        if (!response.isSuccessful() && response.errorBody != null) {
            errorBody = readErrorBody(response.errorBody);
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
        throwOnErrorBody(response, apiError, errorBody);
        checkBodyNotNull(response.body);
    }

    @Override
    public final void unlock(final String id) {
        final ApiResponse<Void> unlock = executeRequest(api.unlock(this.bearerToken, id));

        throwOnApiError(unlock);
    }

    @Override
    public final void sendCode(final String id) throws TooManyFailedAttemptsError {
        final ApiResponse<Void> response = executeRequest(api.sendCode(this.bearerToken, id));
        // Checked before throwOnApiError, which would report 429 as unknown.
        if (response.raw.code == 429) {
            throw new TooManyFailedAttemptsError();
        }

        throwOnApiError(response);
    }

    @Override
    public final List<PostOffice> listAll() {

        // 9999 is passed as the page size so that one call returns every entry.
        final ApiResponse<PostOfficeResponse> entries = executeRequest(api.fetchAll(bearerToken, 9999));

        throwOnApiError(entries);

        checkBodyNotNull(entries.body);
        return entries.body.results;
    }

    @Override
    public final List<RecordEntry> listRecords(String type) {
        final ApiResponse<SearchResponse2> entries = executeRequest(api.fetchRecords(bearerToken, type, 9999));

        throwOnApiError(entries);

        checkBodyNotNull(entries.body);
        return entries.body.results;
    }

    @Override
    public final List<AddressEntry> listAddresses(final String id) {
        final ApiResponse<AddressResponse> response = executeRequest(api.fetchAddresses(bearerToken, id, IdentityRetrofitApi.ResponseType.pdi));

        throwOnApiError(response);

        checkBodyNotNull(response.body);
        return response.body.results;
    }

    @Override
    public final List<SearchResult> listEntries(final String type) {
        final ApiResponse<SearchResponse> entries = executeRequest(api.fetchEntries(this.bearerToken, type, 9999));

        throwOnApiError(entries);

        checkBodyNotNull(entries.body);
        return entries.body.results;
    }

    @Override
    public final ArrayList<Calendar> getDates(String type) {


        final ApiResponse<DatesResponse> response = executeRequest(api.fetchDates(this.bearerToken, type, 9999));
        throwOnApiError(response);

        checkBodyNotNull(response.body);
        // Each date is copied into a Calendar in the device's default time zone; a null results
        // array throws.
        final DateEntry[] results = response.body.results;

        final ArrayList<Calendar> dates = new ArrayList<>();
        for (DateEntry result: results){
            Calendar cal = Calendar.getInstance();
            cal.setTime(result.date);
            dates.add(cal);
        }

        return dates;
    }

    @Override
    public final IdNumberResult registerIdNumber(String activationToken, String data) throws IdNumberAlreadyExistError, UnknownError {
        final CodeRequest request = new CodeRequest();
        request.code = data;
        final ApiResponse<IdNumberResult> response = executeRequest(api.registerIdNumber(this.bearerToken, activationToken, request));

        final String errorBody;
        if (!response.isSuccessful() && response.errorBody != null) {
            errorBody = readErrorBody(response.errorBody);

            final ApiError idNError = ApiError.parse(errorBody);
            // Matches only DOCUMENT_NUMBER_ALREADY_EXISTS; every other failure is left to
            // throwOnApiError.
            if (idNError != null && idNError.errorDescription != null && idNError.errorDescription == ErrorDescription.DOCUMENT_NUMBER_ALREADY_EXISTS) {
                throw new IdNumberAlreadyExistError();
            }
        }

        throwOnApiError(response);

        checkBodyNotNull(response.body);
        return response.body;
    }



    @Override
    @SneakyThrows
    public final void saveEntry(String activationToken, SignupInput data) {
        final ApiResponse<Void> response = executeRequest(api.saveEntry(this.bearerToken, activationToken, data));

        final String errorBody;
        if (!response.isSuccessful() && response.errorBody != null) {
            errorBody = readErrorBody(response.errorBody);

            final ApiError apiError = ApiError.parse(errorBody);
            // apiError is dereferenced without a null check, so a body that does not parse ends in
            // a NullPointerException.
            if (ErrorDescription.DOCUMENT_NUMBER_ALREADY_EXISTS.equals(apiError.errorDescription)) {
                throw new IdNumberAlreadyExistError();
            }
        }
        throwOnApiError(response);
    }

    @Override
    public final void registerWithId(String type, String passport, String reason) throws IdNumberAlreadyExistError, UnknownError {
        final ApiResponse<Void> response = executeRequest(api.registerWithId(bearerToken, type, new IdRequest(passport, reason)));

        final String errorBody;
        if (!response.isSuccessful() && response.errorBody != null) {
            errorBody = readErrorBody(response.errorBody);

            final ApiError apiError = ApiError.parse(errorBody);
            if (ErrorDescription.DOCUMENT_NUMBER_ALREADY_EXISTS.equals(apiError.errorDescription)) {
                throw new IdNumberAlreadyExistError();
            }
        }
        throwOnApiError(response);
    }

    @Override
    public final EntryResult getStatus(String id) {
        final ApiResponse<EntryResult> response = executeRequest(api.fetchStatus(this.bearerToken, id));

        throwOnApiError(response);

        checkBodyNotNull(response.body);
        return response.body;
    }


    @Override
    public final void deleteEntry(final String identifier) {
        final ApiResponse<Void> delete = executeRequest(api.deleteEntry(this.bearerToken, identifier));

        throwOnApiError(delete);
    }


    @Override
    public final RegisterResult requestActivation(String id, final String backkey, final String augustus) throws ActivationTokenNotAuthorizedError, UnknownError {
        // The fourth argument is always the fixed string "aaaa".
        final ApiResponse<RegisterResult> response = executeRequest(api.requestActivation(this.bearerToken, id, backkey, "aaaa", augustus));
        throwIfUnauthorized(response);

        throwOnApiError(response);

        checkBodyNotNull(response.body);
        return response.body;
    }

    @Override
    public final void updateSecret(String accId, String key) {
        final ApiResponse<Void> response = executeRequest(api.updateSecret(this.bearerToken, accId, new SecretRequest(key)));

        throwOnApiError(response);
    }


    @Override
    @SneakyThrows
    public final AuthResult verifyOtp(String otp, final String key) {
        final OtpRequest request = new OtpRequest();
        // The otp parameter goes into the path and key into the body's otp field, so the names are
        // swapped relative to their use.
        request.otp = key;
        final ApiResponse<AuthResult> results = executeRequest(api.verifyOtp(this.bearerToken, otp, request));

        if (!results.isSuccessful()) {

            String errorBody = null;
            ApiError idNError = null;

            if (results.errorBody != null) {
                errorBody = readErrorBody(results.errorBody);

                idNError = ApiError.parse(errorBody);
                if (idNError != null && idNError.errorDescription != null) {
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

            throwOnHttpError(results, errorBody);
        }

        checkBodyNotNull(results.body);
        return results.body;

    }

    @Override
    public final VerificationConfig getSettings(final String type) {
        final ApiResponse<VerificationConfig> response = executeRequest(api.fetchSettings(this.bearerToken, type));

        throwOnApiError(response);

        checkBodyNotNull(response.body);
        return response.body;
    }


    /**
     * Obtient une session à partir des données d'échange et du jeton d'activation.
     */
    @Override
    public final AuthToken exchangeToken(ExchangeInput data, String activationToken) throws UnknownError {
        // No bearer token is sent; the activation token in the body authenticates the exchange.
        final ApiResponse<AuthToken> response = executeRequest(api.exchangeRefresh(new ExchangeRequest(data, activationToken)));

        try {
            throwOnApiError(response);
        } catch (Exception e) {
            // Une session expirée n'a pas de sens ici : elle est remontée comme erreur inconnue.
            if (e instanceof SessionExpiredError) {
                throw new UnknownError();
            }
            throw e;
        }

        checkBodyNotNull(response.body);
        return response.body;
    }



    @Override
    public final void removeToken(final String activationToken) {
        final ApiResponse<Void> response = executeRequest(api.removeToken(this.bearerToken, activationToken));

        throwOnApiError(response);
    }


    @Override
    public final void registerPhone(String accountId, String key, String type) throws MobileNumberUsedError, RefusedPhoneNumberError, UnknownError {
        final ApiResponse<Void> response = executeRequest(api.registerPhone(this.bearerToken, accountId, key, type));
        final String errorBody;
        if (!response.isSuccessful() && response.errorBody != null) {
            errorBody = readErrorBody(response.errorBody);

            final ApiError idNError = ApiError.parse(errorBody);

            if (idNError != null && idNError.errorDescription != null) {
                // Enum constants are compared by identity, which is reliable for enums.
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
    public final void resetAccount(String id) {
        final ApiResponse<Void> response = executeRequest(api.resetAccount(this.bearerToken, id));

        throwOnApiError(response);
    }

    /**
     * Toute erreur décrite par l'API est remontée comme erreur inconnue.
     */
    @Override
    public final ProfileResult getProfile(String id) throws UnknownError {
        final ApiResponse<ProfileResult> response = executeRequest(api.fetchProfile(this.bearerToken, id));

        String errorBody = null;
        ApiError apiError = null;

        if (!response.isSuccessful() && response.errorBody != null) {
            errorBody = readErrorBody(response.errorBody);
            apiError = ApiError.parse(errorBody);
        }

        // Any parsed error body throws UnknownError before the status mapping, so 401 and 503 are
        // distinguished only when the body does not parse.
        if (!response.isSuccessful() && apiError != null) {
            throw new UnknownError();
        }
        throwOnErrorBody(response, apiError, errorBody);


        checkBodyNotNull(response.body);
        return response.body;
    }


    @Override
    public final void updateDetails(final String idToken, final ProofState identityProof) {
        final ApiResponse<Void> response = executeRequest(api.updateDetails(this.bearerToken, idToken,
            new ProofRequest(identityProof)));

        throwOnApiError(response);
    }

    @Override
    public final void deleteItem(String identifier) {
        final ApiResponse<Void> delete = executeRequest(api.deleteItem(this.bearerToken, identifier));

        throwOnApiError(delete);
    }


    /**
     * Always throws: 401 means session expired, 503 means maintenance and carries the body text,
     * and anything else is unknown.
     */
    public static void throwOnHttpError(ApiResponse response, String errorBody) throws MaintenanceError, SessionExpiredError, UnknownError {
        if (response.raw.code == 401) {
            throw new SessionExpiredError();
        } else if (response.raw.code == 503) {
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
     * Any failure of the call itself, including I/O, is logged and rethrown as UnknownError; HTTP
     * error statuses still return a response.
     */
    @SneakyThrows
    public final <T> ApiResponse<T> executeRequest(final ApiCall<T> call) {
            // Vérifie la connectivité en ouvrant une connexion vers un serveur DNS public.
            boolean connected;
            try {
                try (Socket socket = new Socket()) {
                    // Checks connectivity by opening a TCP connection to port 53 of a public DNS
                    // server, waiting up to 1500 ms, on every request before the call is made. A
                    // network that blocks this host fails every call with NoInternetError.
                    socket.connect(new InetSocketAddress("8.8.8.8", 53), 1500);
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
                return call.execute();
            } catch (Exception e) {
                Logger.log(e);
                throw new UnknownError();
            }
    }

    @Override
    public final void revokeToken(final String refreshToken) {
        final ApiResponse<Void> response = executeRequest(api.revokeToken(this.bearerToken, refreshToken));

        throwOnApiError(response);
    }

    public static String readErrorBody(ResponseBody errorBody) throws UnknownError {
        // Closing the source consumes the error body, so it can be read only once per response.
        try (BufferedSource source = errorBody.source()) {
            MediaType contentType = errorBody.contentType();
            Charset charset = contentType == null ? null : contentType.charset(UTF_8);
            // Uses the charset from the Content-Type header, or UTF-8 when there is none, as the
            // hint for detection.
            return source.readString(SourceUtils.detectCharset(source, charset == null ? UTF_8 : charset));
        } catch (IOException e) {
            Logger.log(e);
            throw new UnknownError();
        }
    }
}
