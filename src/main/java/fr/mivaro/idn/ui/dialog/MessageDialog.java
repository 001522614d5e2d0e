package fr.mivaro.idn.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;

/**
 * An ErrorDialog whose message is HTML (its line breaks written as br tags).
 */
public class MessageDialog extends ErrorDialog {

    public MessageDialog(Activity activity, String title, String htmlMessage, int iconResId, String detail,
                         String positiveText, DialogInterface.OnClickListener positiveListener,
                         String negativeText, DialogInterface.OnClickListener negativeListener) {
        super(activity, title, htmlMessage, iconResId, detail, positiveText, positiveListener, negativeText, negativeListener);
        String message = detail == null || detail.isEmpty() ? htmlMessage : htmlMessage + "<br><br>" + detail;
        showMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
    }
}
