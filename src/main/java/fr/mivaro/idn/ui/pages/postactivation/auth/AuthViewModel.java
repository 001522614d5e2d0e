package fr.mivaro.idn.ui.pages.postactivation.auth;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ActionResult;
import unnamed.AuthSession;
import unnamed.AuthContext;
import unnamed.BaseTokenService;
import unnamed.LiveValue;

/**
 * The answer to an authentication request: accepted with the secret code, or refused.
 */
public class AuthViewModel extends BaseViewModel {
    public AuthSession session;
    /** What the request on screen shows, kept once the auth screen has built it. */
    public AuthContext authContext;
    public BaseTokenService tokenService;
    /** The request's end found by the expiry watch of the request screen: EXPIRED when unanswered in time. */
    public final LiveValue<ActionResult> result = new LiveValue<>();
    /** Set once the request was accepted with the secret code. */
    public boolean accepted;
    /** False once the secret code is blocked: the request can no longer be accepted with it. */
    public boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }

    /** What the request on screen shows: the service asking and the request's title, image and text. */
    public AuthContext buildAuthInfo() {
        return session.request.context;
    }

    /**
     * Takes up the request a push announced: EXPIRED once its time is over, else READY to be shown.
     * A request whose details never came cannot be shown.
     */
    public void execute() throws fr.mivaro.idn.core.errors.UnknownError {
        if (session.request.isExpired()) {
            session.authState.postValue(new ActionResult(ActionResult.Status2.EXPIRED));
            return;
        }
        if (session.request.context == null) {
            throw new fr.mivaro.idn.core.errors.UnknownError();
        }
        session.authState.postValue(new ActionResult(ActionResult.Status2.READY));
    }

    /** Accepts the request with the secret code: the token's one-time password proves the user. */
    public void accept(String secretCode) {
        if (!active) {
            return;
        }
        if (session.request.isExpired()) {
            session.authState.postValue(new ActionResult(ActionResult.Status2.EXPIRED));
            return;
        }
        session.authState.postValue(new ActionResult(ActionResult.Status2.ACCEPTING_OR_REJECTING));
        try {
            tokenService.initSdk();
            tokenService.generateTotp(accountRepository.registrationForm.seresId, secretCode);
            accepted = true;
            session.authState.postValue(new ActionResult(ActionResult.Status2.SUCCESS_ACCEPTED));
        } catch (Exception e) {
            fr.mivaro.idn.core.errors.UnknownError error = e instanceof fr.mivaro.idn.core.errors.UnknownError
                    ? (fr.mivaro.idn.core.errors.UnknownError) e : new fr.mivaro.idn.core.errors.UnknownError();
            session.authState.postValue(new ActionResult(ActionResult.Status2.ERROR_UNKNOWN, error));
        }
    }

    /** Refuses the request; back counts as a refusal too. */
    public void refuse(boolean fromBack) {
        session.request.expiresAt = -1L;
        session.authState.setValue(new ActionResult(ActionResult.Status2.SUCCESS_REJECTED));
    }
}
