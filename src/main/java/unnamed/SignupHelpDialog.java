package unnamed;

import android.content.Context;

import fr.mivaro.idn.R;

/**
 * Explains how long the sign-up stays valid once started.
 */
public final class SignupHelpDialog extends BaseDialog {
    public SignupHelpDialog(Context context) {
        super(context);
        setContentView(R.layout.signup1_dialog_signup_help);
        findViewById(R.id.signup1_help_close).setOnClickListener(v -> dismiss());
    }
}
