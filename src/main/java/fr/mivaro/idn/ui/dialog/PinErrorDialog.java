package fr.mivaro.idn.ui.dialog;

import android.app.Activity;

import fr.mivaro.idn.R;

/**
 * Tells why a new security code was refused: the code is entered again from the start.
 */
public class PinErrorDialog extends CustomDialogV2 {

    public enum ErrorType {
        PinCodeIs4SuccessiveNumbers(R.string.pin_error_successive_numbers),
        PinCodeIs4TimesTheSameNumber(R.string.pin_error_same_number),
        PinConfirmationDoesNotMatch(R.string.pin_error_mismatch);

        final int messageResId;

        ErrorType(int messageResId) {
            this.messageResId = messageResId;
        }
    }

    public PinErrorDialog(Activity activity, ErrorType error) {
        super(activity);
        setIconResource(R.drawable.ic_exclamation_mark);
        setTitle(activity.getString(R.string.pin_error_title));
        setMessageResource(error.messageResId);
        setDefaultButton(BUTTON_POSITIVE, R.string.retry);
    }
}
