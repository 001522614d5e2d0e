package fr.mivaro.idn.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import fr.mivaro.idn.R;

/**
 * The backend refuses the app as it is: the user may update it (confirm) or not. The terms
 * variant says the terms of use changed.
 */
public class UnauthorizedDialog extends CustomDialogV2 {

    public UnauthorizedDialog(Activity activity, String message, boolean termsVariant, final DialogActionListener listener) {
        super(activity);
        setTitle(activity.getString(termsVariant ? R.string.unauthorized_terms_title : R.string.unauthorized_title));
        showMessage(message != null ? message : activity.getString(R.string.unauthorized_message));
        setButton(BUTTON_POSITIVE, R.string.unauthorized_update, (dialog, which) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, R.string.cancel_button, (dialog, which) -> listener.onCancel());
    }
}
