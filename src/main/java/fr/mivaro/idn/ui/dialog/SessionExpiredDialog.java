package fr.mivaro.idn.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import fr.mivaro.idn.R;

/** The session has expired: the message, with logging in again or cancelling. */
public class SessionExpiredDialog extends CustomDialogV2 {

    public SessionExpiredDialog(Activity activity, String message, boolean withoutTitle, final SessionExpiredListener listener) {
        super(activity);
        setTitle(withoutTitle ? "" : activity.getString(R.string.session_expired_title));
        showMessage(message != null ? message : activity.getString(R.string.session_expired_message));
        setButton(DialogInterface.BUTTON_POSITIVE, R.string.session_expired_retry, (dialog, which) -> listener.onRetry());
        setButton(DialogInterface.BUTTON_NEGATIVE, R.string.cancel_button, (dialog, which) -> listener.onCancel());
    }
}
