package fr.mivaro.idn.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A message with a title, an optional icon and detail, and up to two buttons; a button without
 * a label is left out.
 */
public class ErrorDialog extends CustomDialogV2 {

    public ErrorDialog(Activity activity, String title, String message, int iconResId, String detail,
                       String positiveText, DialogInterface.OnClickListener positiveListener,
                       String negativeText, DialogInterface.OnClickListener negativeListener) {
        super(activity);
        setTitle(title);
        showMessage(detail == null || detail.isEmpty() ? message : message + "\n\n" + detail);
        if (iconResId != 0) {
            setIconResource(iconResId);
        }
        if (positiveText != null) {
            setButton(BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
        }
    }
}
