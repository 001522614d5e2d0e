/*
 * Wraps IdentityApi2 calls for the activation flow, using a shared PairingState store for the
 * current activation code. fetchActivation, fetchDetails and submitDecision each call
 * sessionGuard.refreshIfExpired, read the stored code and pass it to the api. fetchStatus also
 * refreshes first but sends the signup session's seresId instead, while fetchProfile calls the api
 * with no refresh at all. setToken writes the code that the other calls read, so until it runs
 * they send null. Exceptions thrown by the api pass straight through to the caller.
 */
package unnamed;

import fr.mivaro.idn.core.errors.ActivationCodeExpiredError;
import fr.mivaro.idn.core.errors.ActivationCodeInvalidError;
import fr.mivaro.idn.core.errors.ActivationTokenNotAuthorizedError;
import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.TooManyFailedAttemptsError;

public final class ActivationManager {
    public static final String TAG = PairingState.class.getName();

    /**
     * IdentitySummaryFragment sets a LoadingState here before starting a background thread on this
     * manager, then observes it.
     */
    public final LiveEvent<LoadingState> events = new LiveEvent<>();
    public PairingState store = new PairingState();
    public TokenRefresher sessionGuard;
    public IdentityApi2 api;
    public SignupFlowState session;

    public final ActivationResult fetchActivation(String seresId) throws ActivationTokenNotAuthorizedError, fr.mivaro.idn.core.errors.UnknownError {
        sessionGuard.refreshIfExpired();
        ActivationCode pairing = store.activationCode;
        // With no stored code, null is handed to the api rather than failing here.
        final String activationCode = pairing != null ? pairing.getValue() : null;
        return api.fetchDocument(seresId, activationCode);
    }

    public final ActivationDetails fetchDetails(String seresId, String jwe) throws ActivationTokenNotAuthorizedError, fr.mivaro.idn.core.errors.UnknownError {
        sessionGuard.refreshIfExpired();
        ActivationCode pairing = store.activationCode;
        final String activationCode = pairing != null ? pairing.getValue() : null;
        return api.createActivationToken(activationCode, seresId, jwe);
    }

    public final void submitDecision(String seresId, String decision, IdentityForm identity) throws ActivationTokenNotAuthorizedError, fr.mivaro.idn.core.errors.UnknownError {
        sessionGuard.refreshIfExpired();
        final ActionRequest command = new ActionRequest(null, decision);
        // Only an accepted decision reads identity and carries its fields; any other decision
        // sends the command as constructed, so identity may then be null.
        if (decision.equals("accepted")) {
            command.setBody(new PvidIdentityBody(identity.birthCity,
                    identity.birthCityCode,
                    identity.birthCountry,
                    identity.birthCountryCode,
                    identity.birthDepartment,
                    identity.lastName));
        }
        ActivationCode pairing = store.activationCode;
        final String activationCode = pairing != null ? pairing.getValue() : null;
        api.submitVerification(activationCode, seresId, command);
        // Cleared only after submitVerification returns; if it throws, the pending request stays
        // in the store.
        store.pendingRequest = null;
    }

    public final ActivationCode fetchStatus(String sessionId) throws ActivationCodeInvalidError, AppUpdateRequiredError {
        sessionGuard.refreshIfExpired();
        // Uses the signed-in user's seresId from the signup session, so session and its
        // userProfile must be set before this call.
        return api.getSession(session.userProfile.seresId, sessionId);
    }

    public final ActivationCode fetchProfile(String seresId) throws ActivationCodeInvalidError, ActivationCodeExpiredError, TooManyFailedAttemptsError {
        // No token refresh happens first; the argument goes as the second id, after the session
        // user's seresId.
        return api.openSession(session.userProfile.seresId, seresId);
    }

    public final void setToken(ActivationCode token) {
        store.activationCode = token;
    }
}
