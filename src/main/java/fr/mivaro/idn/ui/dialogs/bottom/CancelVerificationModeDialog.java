package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;

import fr.mivaro.idn.R;

/**
 * Asks to confirm the cancellation of the postman's visit.
 */
public class CancelVerificationModeDialog extends ConfirmationBottomDialog {

    public CancelVerificationModeDialog(Context context, ConfirmationListener listener) {
        super(context, R.string.step3_cancel_mode_message, R.string.step3_cancel_mode_confirm,
                R.string.step3_cancel, listener, true);
    }
}
