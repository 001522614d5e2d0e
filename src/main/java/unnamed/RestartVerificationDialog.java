package unnamed;

import android.content.Context;

import fr.mivaro.idn.R;

/**
 * Pop-in of the verification mode choice offering to book the postman's visit again, or to
 * cancel.
 */
public final class RestartVerificationDialog extends BaseBottomDialog {
    public final VerificationPresenter tracker = new VerificationPresenter();
    /** The mode choice screen's callback; told of the restart. */
    public final Object listener;

    public RestartVerificationDialog(Context context, Object listener) {
        super(context);
        this.listener = listener;
        TwoChoicesLayout layout = new TwoChoicesLayout(getLayoutInflater(), R.string.restart_postman_dialog_title,
                R.string.restart_postman_dialog_message, R.string.restart_postman_dialog_restart, R.string.restart_postman_dialog_cancel);
        setContentView(layout.root);
        layout.primaryButton.setOnClickListener(new IndexClickListener(9, this));
        layout.secondaryButton.setOnClickListener(v -> dismiss());
    }
}
