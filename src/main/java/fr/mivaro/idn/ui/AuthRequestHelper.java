package fr.mivaro.idn.ui;

import android.app.Activity;

import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.main.AppSession;
import fr.mivaro.idn.net.PushCallback;
import fr.mivaro.idn.net.PushNotificationMessage;

import util.model.AuthRequest;

/**
 * Answers, for line A's auth screen, the authentication request a push left pending: the one the
 * current line's auth screen answers, kept in the app storage and the AuthSession. A request no
 * longer pending (answered, expired, or of another message) is error REQUEST_EXPIRED.
 */
public class AuthRequestHelper {
    public static final int REQUEST_EXPIRED = 410;
    /** The user has not let the fingerprint stand for the security code. */
    public static final int FINGERPRINT_DISABLED = 403;

    public interface Callback {
        void onSuccess();

        void onError(int errorCode, String serverErrorCode, Object errorMessage);
    }

    private final Activity activity;

    public AuthRequestHelper(Activity activity) {
        this.activity = activity;
    }

    private static AppSession session() {
        return AppSession.getInstance();
    }

    /** The details of the request of the message, as its push message carries them. */
    public void fetchAuthRequest(PushNotificationMessage message, String messageId, PushCallback callback) {
        if (!session().isRequestPending(messageId)) {
            callback.onError(REQUEST_EXPIRED, "EXPIRED", activity.getString(fr.mivaro.idn.R.string.time_elapsed));
            return;
        }
        callback.onSuccess(AuthRequest.fromPayload(session().getNotificationPayload()));
    }

    /**
     * The request may be accepted with the fingerprint: it is pending and the user enabled the
     * fingerprint. The request's context (force) doesn't change that.
     */
    public void acceptWithFingerprint(AuthRequest request, String clientId, String messageId, boolean force, Callback callback) {
        if (!session().isRequestPending(messageId)) {
            callback.onError(REQUEST_EXPIRED, "EXPIRED", activity.getString(fr.mivaro.idn.R.string.time_elapsed));
        } else if (!AppComponent.getInstance().getStorage().getPreferences().isFingerprintEnabled()) {
            callback.onError(FINGERPRINT_DISABLED, "FINGERPRINT_DISABLED", null);
        } else {
            callback.onSuccess();
        }
    }

    /** Refuses the pending request, which is then answered; a repeated one (isReex) the same way. */
    public void reject(AuthRequest request, String clientId, String messageId, boolean isReex, Callback callback) {
        if (!session().isRequestPending(messageId)) {
            callback.onError(REQUEST_EXPIRED, "EXPIRED", activity.getString(fr.mivaro.idn.R.string.time_elapsed));
            return;
        }
        session().setActive(false);
        callback.onSuccess();
    }
}
