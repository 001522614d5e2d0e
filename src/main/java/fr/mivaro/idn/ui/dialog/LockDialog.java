package fr.mivaro.idn.ui.dialog;

import android.app.Activity;

import com.chaos.view.PinView;

import fr.mivaro.idn.R;

/**
 * The activation code can't be used any more: the entry is emptied when the dialog closes.
 */
public class LockDialog extends CustomDialogV2 {

    public LockDialog(Activity activity, final PinView pinView) {
        super(activity);
        setIconResource(R.drawable.ic_exclamation_mark);
        setTitle(activity.getString(R.string.lock_dialog_title));
        setMessageResource(R.string.lock_dialog_message);
        setDefaultButton(BUTTON_POSITIVE, R.string.ok_button);
        setOnDismissListener(dialog -> pinView.setText(""));
    }
}
