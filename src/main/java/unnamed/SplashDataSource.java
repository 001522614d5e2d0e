package unnamed;

import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.UnknownError;

/**
 * What the splash loads before routing: the stored session, then, when there is a token, the
 * user as the backend knows it now (the token renewed first if it is about to expire).
 */
public final class SplashDataSource extends ApiRepository {
    public final AccountRepository account;
    public final SessionStore sessionStore;
    /** The sign-up's state, whose steps read the user loaded here. */
    public final SignupFlowState flowState;

    public SplashDataSource(IdentityApi2 api, AuthRepository auth, AccountRepository account, SessionStore sessionStore, SignupFlowState flowState) {
        super(api, auth);
        this.account = account;
        this.sessionStore = sessionStore;
        this.flowState = flowState;
    }

    public final RegistrationForm load() throws SessionExpiredError, MaintenanceError, NoInternetError, UnknownError, ClientUpdateRequiredError, AppUpdateRequiredError {
        sessionStore.restore(account, auth);
        AuthToken token = auth.authStore.authToken;
        if (token == null) {
            return null;
        }
        api.setBearerToken(token.accessToken);
        RegistrationForm form = api.getUser(userId());
        account.registrationForm = form;
        flowState.userProfile = form;
        sessionStore.save(form, auth.authStore.authToken);
        return form;
    }
}
