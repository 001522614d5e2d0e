package util.presenter;

import java.io.InterruptedIOException;

import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.main.AppComponent;

import unnamed.AuthorizationRequest;
import unnamed.RegistrationForm;
import unnamed.SignupRepository;

import util.common.ProfileLoadingView;
import util.security.AuthConfig;

/**
 * Logs the user in with what the partner account's page returned, through the current line's
 * sign-up repository, then sends the user on through the current line's start, whose router
 * picks the step the user is at.
 */
public class ProfileLoadingPresenter {
    /** The step of the login: the exchange of the partner's answer for a session. */
    public static final int STEP_LOGIN = 1;

    private final ProfileLoadingView view;
    private final ProfileLoadingCallbacks callbacks;

    public <V extends ProfileLoadingView & ProfileLoadingCallbacks> ProfileLoadingPresenter(V view) {
        this.view = view;
        this.callbacks = view;
    }

    /** Runs off the main thread; an empty or missing token is refused at once. */
    public void load(final String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            callbacks.onAuthenticationFailed(STEP_LOGIN, 0);
            return;
        }
        new Thread(() -> {
            try {
                AuthorizationRequest request = new AuthorizationRequest();
                request.grant_type = "authorization_code";
                request.code = accessToken;
                request.client_id = AuthConfig.DEFAULT.clientId;
                RegistrationForm form = AppComponent.getInstance().getAppComponent().get(SignupRepository.class).login(request);
                callbacks.openNextScreen("pages.splash.SplashActivity", form.seresId);
            } catch (NoInternetError e) {
                view.onNetworkError();
            } catch (MaintenanceError e) {
                view.onMaintenance();
            } catch (SessionExpiredError e) {
                callbacks.onAuthenticationFailed(STEP_LOGIN, 401);
            } catch (fr.mivaro.idn.core.errors.UnknownError e) {
                view.onLoadingFailed(e.message);
            } catch (Exception e) {
                if (e.getCause() instanceof InterruptedIOException) {
                    view.onTimeout();
                } else {
                    view.onServerError(e.getMessage());
                }
            }
        }, "ProfileLoading").start();
    }
}
