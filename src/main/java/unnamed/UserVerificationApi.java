/*
 * Declares the Retrofit calls of the account and identity service: sign-up data, proofs of
 * identity, PVID video checks, postman visits, device pairing, activation codes and OAuth tokens.
 * Each method only builds a Call; nothing is sent until the caller runs execute or enqueue on it.
 * Every call asks for JSON and sends the same User-Agent, and all except requestToken carry the
 * caller's Authorization header. Body parameters go through the Retrofit converter, while the
 * form-encoded calls send their fields as key=value pairs.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserVerificationApi {
    /**
     * Reads the user's proof state; the same proof resource also takes submitProof's POST and
     * updateProof's DELETE.
     */
    @GET("/api/v1/users/{userId}/proof")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<ProofState> getProof(
            @Header("Authorization") String auth,
            @Path("userId") String userId
    );

    /**
     * limit is an Integer: a null value leaves the limit parameter out of the URL, while the calls
     * taking an int always send it.
     */
    @GET("/api/v1/officeList")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<OfficeListResponse> getOfficeList(
            @Header("Authorization") String auth,
            @Query("limit") Integer limit
    );

    @GET("/api/v1/users/{userId}/verificationModes")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<VerificationConfig> getVerificationModes(
            @Header("Authorization") String auth,
            @Path("userId") String userId
    );

    /**
     * The PVID calls send a separate token header besides Authorization, so the caller must supply
     * both.
     */
    @GET("/api/v1/users/{userId}/proof/pvid")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<ActivationResult> getPvidProof(
            @Header("Authorization") String auth,
            @Header("token") String token,
            @Path("userId") String userId
    );

    /**
     * Posts an ActionRequest as the body, under both headers, and returns a
     * PvidValidationResponse.
     */
    @POST("api/v1/users/{userId}/proof/pvid/userValidation")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<PvidValidationResponse> postPvidUserValidation(
            @Header("Authorization") String auth,
            @Header("token") String token,
            @Path("userId") String userId,
            @Body ActionRequest actionRequest
    );

    /**
     * Body-less POST; with Call<Void> the response body is discarded and only the status matters.
     */
    @POST("/api/v1/users/{userId}/sms")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<Void> sendSms(
            @Header("Authorization") String auth,
            @Path("userId") String userId
    );

    /**
     * Form-encoded PUT sending only the state field, unlike bookPostmanMeeting, which posts a
     * request body to the same path.
     */
    @PUT("/api/v1/users/{userId}/proof/postmanMeeting")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    @FormUrlEncoded
    Call<Void> schedulePostmanMeeting(
            @Header("Authorization") String auth,
            @Path("userId") String userId,
            @Field("state") String state
    );

    /**
     * zipCode and limit become query parameters, so 75001 and 5 give zipCode=75001&limit=5.
     */
    @GET("/api/v1/calendar")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<CalendarResponse> getCalendar(
            @Header("Authorization") String auth,
            @Query("zipCode") String zipCode,
            @Query("limit") int limit
    );

    /**
     * Sends no body; the server sees only the caller's Authorization header.
     */
    @POST("/oauth/refresh")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<AuthToken> refreshToken(
            @Header("Authorization") String auth
    );

    @POST("/api/v1/users/{userId}/verifyId")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<Void> verifyIdentity(
            @Header("Authorization") String auth,
            @Path("userId") String userId,
            @Body VerifyIdentityRequest verifyIdentityRequest
    );

    /**
     * Body-less POST returning an ApiResponse; sendEidasMail has the same shape.
     */
    @POST("/api/v1/users/{userId}/proof/postOffice")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<ApiResponse> submitPostOffice(
            @Header("Authorization") String auth,
            @Path("userId") String userId
    );

    /**
     * type is sent by its enum name, ligne3 or pdi, since Retrofit turns query objects into
     * strings with toString.
     */
    @GET("/api/v1/addresses")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<AddressSearchResponse> searchAddresses(
            @Header("Authorization") String auth,
            @Query("query") String q,
            @Query("type") AddressType type
    );

    @POST("/api/v1/users/{userId}/proof/eidasMail")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<ApiResponse> sendEidasMail(
            @Header("Authorization") String auth,
            @Path("userId") String userId
    );

    /**
     * Same body and result type as createActivationCode, but on a different path.
     */
    @POST("/api/v1/users/{userId}/activationCode")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<ActivationCode> requestActivationCode(
            @Header("Authorization") String auth,
            @Path("userId") String userId,
            @Body ActivationCodeRequest body
    );

    /**
     * Searches cities by label text; as an int, limit is always present, as in
     * label=Lyon&limit=10.
     */
    @GET("/api/v1/cities")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<SearchResponse2> searchCities(
            @Header("Authorization") String auth,
            @Query("label") String label,
            @Query("limit") int limit
    );

    @POST("/api/v1/users/{userId}/activationCode/send")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<Void> sendActivationCode(
            @Header("Authorization") String auth,
            @Path("userId") String userId
    );

    @POST("/api/v1/users/{userId}/email")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<Void> updateEmail(
            @Header("Authorization") String auth,
            @Path("userId") String userId
    );

    /**
     * One of three calls under pairingFlow, with pair and activate, each taking its own request
     * body.
     */
    @POST("/api/v1/users/{userId}/pairingFlow/repair")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<PairingResponse> repairPairing(
            @Header("Authorization") String auth,
            @Path("userId") String userId,
            @Body PairingRepairRequest body
    );

    @POST("/api/v1/users/{userId}/proof/postmanMeeting")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<ApiResponse> bookPostmanMeeting(
            @Header("Authorization") String auth,
            @Path("userId") String userId,
            @Body PostmanMeetingRequest body
    );

    /**
     * Returns the user's data as a RegistrationForm, the type the sign-up state keeps in
     * userProfile.
     */
    @GET("/api/v1/users/{userId}")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<RegistrationForm> getUser(
            @Header("Authorization") String auth,
            @Path("userId") String userId
    );

    /**
     * The only call without an Authorization header: it sends an AuthorizationRequest body and
     * returns an AuthToken, as refreshToken does.
     */
    @POST("/oauth/token")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<AuthToken> requestToken(@Body AuthorizationRequest authorizationRequest);

    @POST("/api/v1/users/{userId}/pairingFlow/pair")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<PairingResponse> pairDevice(
            @Header("Authorization") String auth,
            @Path("userId") String userId,
            @Body PairDeviceRequest body
    );

    /**
     * uuidPrestationPVID fills a second path segment and status travels as a form field, so this
     * POST carries a form body.
     */
    @POST("api/v1/users/{userId}/proof/pvid/{uuidPrestationPVID}/statusUserJourney")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    @FormUrlEncoded
    Call<ActivationDetails> getPvidStatus(
            @Header("Authorization") String auth,
            @Header("token") String token,
            @Path("userId") String userId,
            @Path("uuidPrestationPVID") String uuidPrestationPVID,
            @Field("status") String status
    );

    @POST("/api/v1/users/{userId}/pairingFlow/activate")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<ActivationResponse> activatePairing(
            @Header("Authorization") String auth,
            @Path("userId") String userId,
            @Body ActivatePairingRequest body
    );

    /**
     * PATCH with two form fields; validateMobileNumber posts smsCode to the same path.
     */
    @PATCH("/api/v1/users/{userId}/mobileNumber")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    @FormUrlEncoded
    Call<Void> updateMobileNumber(
            @Header("Authorization") String auth,
            @Path("userId") String userId,
            @Field("countryCallingCode") String countryCallingCode,
            @Field("mobileNumber") String mobileNumber
    );

    @PUT("/api/v1/users/{userId}/terms")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<Void> acceptTerms(
            @Header("Authorization") String auth,
            @Path("userId") String userId
    );

    @PATCH("/api/v1/users/{userId}/identity")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<Void> updateIdentity(
            @Header("Authorization") String auth,
            @Path("userId") String userId,
            @Body SignupInput signupInput
    );

    /**
     * Reads the email; updateEmail posts to the same path with no body or fields.
     */
    @GET("/api/v1/users/{userId}/email")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<EmailResponse> getEmail(
            @Header("Authorization") String auth,
            @Path("userId") String userId
    );

    @POST("/api/v1/users/{userId}/otp/send")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<Void> sendOtp(
            @Header("Authorization") String auth,
            @Path("userId") String userId
    );

    /**
     * The path variable is named seresId here, but its value still fills the user segment of the
     * path.
     */
    @GET("/api/v1/users/{seresId}/affiliatedPartners")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<AffiliatedPartnersResponse> getAffiliatedPartners(
            @Header("Authorization") String auth,
            @Path("seresId") String seresId
    );

    /**
     * Same query shape as searchCities, but for countries, returning a SearchResponse.
     */
    @GET("/api/v1/countries")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<SearchResponse> getCountries(
            @Header("Authorization") String auth,
            @Query("label") String label,
            @Query("limit") int limit
    );

    @POST("/api/v1/users/{userId}/mobileNumber")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    @FormUrlEncoded
    Call<ApiResponse> validateMobileNumber(
            @Header("Authorization") String auth,
            @Path("userId") String userId,
            @Field("smsCode") String smsCode
    );

    /** The partner account of the user: civility 2 for a woman, 1 for a man. */
    @POST("/api/v1/users/{userId}/partnerAccount")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    @FormUrlEncoded
    Call<ApiResponse> createPartnerAccount(
            @Header("Authorization") String auth,
            @Path("userId") String userId,
            @Field("civility") int civility,
            @Field("firstName") String firstName,
            @Field("lastName") String lastName,
            @Field("marketingOptIn") boolean marketingOptIn,
            @Field("password") String password
    );

    /** Line A's settings: the fingerprint may stand for the security code of the device's client. */
    @POST("/api/v1/users/{userId}/fingerprint")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    @FormUrlEncoded
    Call<ApiResponse> registerFingerprint(
            @Header("Authorization") String auth,
            @Path("userId") String userId,
            @Field("clientId") String clientId
    );

    /**
     * Sends DELETE on the user's proof resource and returns an ApiResponse.
     */
    @DELETE("/api/v1/users/{userId}/proof")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<ApiResponse> updateProof(
            @Header("Authorization") String auth,
            @Path("userId") String userId
    );

    @GET("/api/v1/users/{userId}/proof/pvid/verifIdentity")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<IdentityRecord> getPvidVerifIdentity(
            @Header("Authorization") String auth,
            @Header("token") String token,
            @Path("userId") String userId
    );

    /**
     * Posts a ProofSubmitRequest as the body; Call<Void> ignores any response body.
     */
    @POST("/api/v1/users/{userId}/proof")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<Void> submitProof(
            @Header("Authorization") String auth,
            @Path("userId") String userId,
            @Body ProofSubmitRequest body
    );

    @POST("/api/v1/users/{userId}/activationCode/create")
    @Headers({"Accept: application/json", "User-Agent: APP_ANDROID"})
    Call<ActivationCode> createActivationCode(
            @Header("Authorization") String auth,
            @Path("userId") String userId,
            @Body ActivationCodeRequest body
    );

    /**
     * The lower-case constant names are the exact query values searchAddresses sends, so renaming
     * a constant changes the request.
     */
    enum AddressType {ligne3, pdi}
}
