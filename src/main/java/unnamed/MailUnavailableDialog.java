package unnamed;

import android.content.Context;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.SimpleBottomErrorDialog;

/**
 * Shown instead of the feedback e-mail when no mail app can send it; its button closes it.
 */
public final class MailUnavailableDialog extends SimpleBottomErrorDialog {

    public MailUnavailableDialog(Context context) {
        super(context);
        setTitle(R.string.mail_unavailable_title);
        messageView.setText(R.string.mail_unavailable_message);
    }
}
