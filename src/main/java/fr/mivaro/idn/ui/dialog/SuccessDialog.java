package fr.mivaro.idn.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import fr.mivaro.idn.R;

/**
 * Tells the user that the authentication request was accepted.
 */
public final class SuccessDialog {
    private SuccessDialog() {
    }

    public static void show(Activity activity, boolean cancelable) {
        CustomDialogV2 dialog = new CustomDialogV2(activity);
        dialog.setIconResource(R.drawable.old_ic_success);
        dialog.setTitle(activity.getString(R.string.auth_success_dialog_title));
        dialog.showMessage(activity.getString(R.string.auth_success_dialog_message));
        dialog.setDefaultButton(DialogInterface.BUTTON_POSITIVE, R.string.ok_button);
        dialog.setCancelable(cancelable);
        if (DialogFactory.isActivityValid(activity)) {
            dialog.show();
        }
    }
}
