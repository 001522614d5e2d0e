package util.presenter;

import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.main.AppSession;
import fr.mivaro.idn.net.PushNotificationMessage;

import com.gemalto.idp.mobile.authentication.IdpAuthException;

import unnamed.BaseTokenService;

import util.model.AuthRequest;

/**
 * Accepts, for line A's auth screen, the authentication request a push left pending, with the
 * security code: as the current line's auth screen does, the device's token gives its one-time
 * password once the code unlocks it; the request is then answered. A code the token refuses is
 * error WRONG_CODE, any other failure REQUEST_FAILED.
 */
public class AuthPresenter extends BasePresenter<AuthView> {
    public static final int WRONG_CODE = 1;
    public static final int REQUEST_FAILED = 2;

    private String code;
    private PushNotificationMessage message;

    public AuthPresenter(AuthView view) {
        super(view);
    }

    /** The pending request is a repeated one: its meta say so (contexte "reex"). */
    public boolean isReex() {
        return "reex".equals(AuthRequest.fromPayload(AppSession.getInstance().getNotificationPayload()).getMeta().get("contexte"));
    }

    /**
     * Submits the code for the request of the message, while it is pending; code entry stays off
     * while it runs. The request's details don't change the answer.
     */
    public void authenticate(String code, PushNotificationMessage message, AuthRequest request) {
        this.code = code;
        this.message = message;
        performRequest();
        view.updateInputState();
    }

    @Override
    public void performRequest() {
        final String pin = code;
        final String messageId = message != null ? message.getMessageId() : null;
        execute(0, () -> {
            if (!AppSession.getInstance().isRequestPending(messageId)) {
                throw new IllegalStateException("The request " + messageId + " is no longer pending");
            }
            BaseTokenService tokens = AppComponent.getInstance().getAppComponent().get(BaseTokenService.class);
            tokens.initSdk();
            tokens.generateTotp(AppComponent.getInstance().getClientId(), pin);
            AppSession.getInstance().setActive(false);
            return null;
        });
    }

    @Override
    protected void onFailure(int requestCode, Exception error) {
        view.deliverError(isRefusedCode(error) ? WRONG_CODE : REQUEST_FAILED, error.getClass().getSimpleName(), null, error.getMessage(), error);
    }

    private static boolean isRefusedCode(Throwable error) {
        for (Throwable cause = error; cause != null; cause = cause.getCause()) {
            if (cause instanceof IdpAuthException) {
                return true;
            }
        }
        return false;
    }
}
