package unnamed;

import android.content.Context;

import fr.mivaro.idn.R;

/**
 * Tells the user that the account is blocked. Its button closes it and then tells the listener,
 * when one was given.
 */
public final class UserBlockedDialog extends BaseBottomDialog {
    public static final int DEFAULT_FLAG = 0;

    public final Listener listener;

    public interface Listener {
        void onDismiss();
    }

    public UserBlockedDialog(Context context) {
        this(context, null);
    }

    public UserBlockedDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.user_blocked_dialog);
        findViewById(R.id.user_blocked_button).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }
}
