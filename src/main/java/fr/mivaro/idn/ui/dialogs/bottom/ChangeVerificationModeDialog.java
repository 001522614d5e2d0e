package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;

import fr.mivaro.idn.R;

/**
 * Asks to confirm the change of the verification mode; the chosen mode is then dropped.
 */
public class ChangeVerificationModeDialog extends ConfirmationBottomDialog {

    public ChangeVerificationModeDialog(Context context, ConfirmationListener listener) {
        super(context, R.string.step3_change_mode_message, R.string.step3_change_mode_confirm,
                R.string.step3_cancel, listener, false);
    }
}
