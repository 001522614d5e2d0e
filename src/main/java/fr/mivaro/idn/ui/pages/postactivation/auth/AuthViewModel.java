package fr.mivaro.idn.ui.pages.postactivation.auth;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ActionResult;
import unnamed.AuthSession;
import unnamed.AuthContext;
import unnamed.BaseTokenService;

/**
 * The answer to an authentication request: accepted with the secret code, or refused.
 */
public class AuthViewModel extends BaseViewModel {
    public AuthSession session;
    /** What the request on screen shows, kept once the auth screen has built it. */
    public AuthContext authContext;
    public BaseTokenService tokenService;

    /** Accepts the request with the secret code: the token's one-time password proves the user. */
    public void accept(String secretCode) {
        if (session.request.isExpired()) {
            session.authState.postValue(new ActionResult(ActionResult.Status2.EXPIRED));
            return;
        }
        session.authState.postValue(new ActionResult(ActionResult.Status2.ACCEPTING_OR_REJECTING));
        try {
            tokenService.initSdk();
            tokenService.generateTotp(accountRepository.registrationForm.seresId, secretCode);
            session.authState.postValue(new ActionResult(ActionResult.Status2.SUCCESS_ACCEPTED));
        } catch (Exception e) {
            fr.mivaro.idn.core.errors.UnknownError error = new fr.mivaro.idn.core.errors.UnknownError(String.valueOf(e.getMessage()));
            session.authState.postValue(new ActionResult(ActionResult.Status2.ERROR_UNKNOWN, error));
        }
    }

    /** Refuses the request; back counts as a refusal too. */
    public void refuse(boolean fromBack) {
        session.request.expiresAt = -1L;
        session.authState.setValue(new ActionResult(ActionResult.Status2.SUCCESS_REJECTED));
    }
}
