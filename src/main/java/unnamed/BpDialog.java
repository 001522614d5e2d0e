package unnamed;

import android.content.Context;

import fr.mivaro.idn.R;

/**
 * Pop-in of the verification mode choice offering to start the post office verification again, or
 * to cancel.
 */
public final class BpDialog extends BaseBottomDialog {
    public final VerificationPresenter tracker = new VerificationPresenter();
    /** Told of the restart; it leads to the mode choice screen. */
    public final Listener callback;

    public BpDialog(Context context, Listener callback) {
        super(context);
        this.callback = callback;
        TwoChoicesLayout layout = new TwoChoicesLayout(getLayoutInflater(), R.string.bp_dialog_title, R.string.bp_dialog_message,
                R.string.bp_dialog_restart, R.string.bp_dialog_cancel);
        setContentView(layout.root);
        layout.primaryButton.setOnClickListener(new ClickHandler3(9, this));
        layout.secondaryButton.setOnClickListener(new ClickHandler2(9, this));
    }

    public interface Listener {
    }
}
