package fr.mivaro.idn.ui.pages.splash;

import android.app.AlertDialog;
import android.content.Context;

import fr.mivaro.idn.R;

/**
 * Shown by the splash when the user could not be loaded: the message, and a button that tries
 * again.
 */
public final class SplashErrorDialog extends AlertDialog {

    public interface Listener {
        void onBackClick();
    }

    public SplashErrorDialog(Context context, int message, Listener listener) {
        super(context);
        setMessage(context.getString(message));
        setCancelable(false);
        setButton(BUTTON_POSITIVE, context.getString(R.string.splash_error_retry), (dialog, which) -> listener.onBackClick());
    }
}
