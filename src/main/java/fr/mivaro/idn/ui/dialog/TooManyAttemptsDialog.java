package fr.mivaro.idn.ui.dialog;

import android.app.Activity;

import fr.mivaro.idn.R;

/**
 * Too many wrong activation codes: the entry stays locked while the countdown runs.
 */
public class TooManyAttemptsDialog extends BaseTooManyAttemptsDialog {

    public TooManyAttemptsDialog(Activity activity) {
        super(activity);
        titleView.setText(R.string.too_many_attempts_title);
        messageView.setText(R.string.too_many_attempts_message);
    }
}
