package unnamed;

import android.content.Context;
import android.widget.TextView;

import fr.mivaro.idn.R;

/**
 * Pop-in of the mobile number verification whose button offers to use another number: the dialog
 * closes, then the listener goes back to the number. The caller gives the title and message.
 */
public final class PhoneNumberDialog extends BottomDialog {
    public final Settings settings;
    public final Listener listener;

    public PhoneNumberDialog(Context context, int title, int message, Settings settings, Listener listener) {
        super(context);
        this.settings = settings;
        this.listener = listener;
        setTitle(title);
        ((TextView) binding.secondView).setText(message);
        setButtonText(R.string.phone_number_dialog_button);
        binding.firstView.setOnClickListener(new ClickListener(8, this));
    }

    /** How the dialog is used: skipTracking leaves its button out of the analytics. */
    public static final class Settings {
        public final boolean skipTracking;

        public Settings(boolean skipTracking) {
            this.skipTracking = skipTracking;
        }
    }

    public interface Listener {
        void onUseOtherNumber();
    }
}
