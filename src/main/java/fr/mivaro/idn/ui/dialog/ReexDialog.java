package fr.mivaro.idn.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import fr.mivaro.idn.R;

/**
 * Warns that the request is a repeated one (context "reex"): the user refuses it (onConfirm) or
 * keeps it (onCancel).
 */
public class ReexDialog extends CustomDialogV2 {

    public ReexDialog(Activity activity, final DialogActionListener listener) {
        super(activity);
        setTitle(activity.getString(R.string.auth_reex_title));
        setMessageResource(R.string.auth_reex_text);
        setButton(BUTTON_POSITIVE, R.string.auth_reex_reject_button, (DialogInterface dialog, int which) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, R.string.cancel_button, (DialogInterface dialog, int which) -> listener.onCancel());
        setCancelable(false);
    }
}
