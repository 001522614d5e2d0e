package fr.mivaro.idn.ui.dialog;

import android.app.Activity;
import android.util.Log;

import com.chaos.view.PinView;

import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.R;

import unnamed.PairingRepository;

/**
 * The letter with the activation code is lost: the user may have a new one sent, through the
 * current line's pairing repository. The entry takes the focus back when the dialog closes.
 */
public class LostIdCardDialog extends CustomDialogV2 {

    public LostIdCardDialog(Activity activity, final PinView pinView) {
        super(activity);
        setTitle(activity.getString(R.string.lost_letter_title));
        setMessageResource(R.string.lost_letter_message);
        setButton(BUTTON_POSITIVE, R.string.lost_letter_send, (dialog, which) -> new Thread(() -> {
            try {
                AppComponent.getInstance().getAppComponent().get(PairingRepository.class).sendActivationCode();
            } catch (Exception e) {
                Log.w("LostIdCardDialog", "The new letter could not be asked for", e);
            }
        }).start());
        setDefaultButton(BUTTON_NEGATIVE, R.string.cancel_button);
        setOnDismissListener(dialog -> pinView.requestFocus());
    }
}
