package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import fr.mivaro.idn.R;

/**
 * Asks to confirm the item of a details dialog: confirming closes it with its parent, cancelling
 * goes back to the parent.
 */
public final class DetailsConfirmDialog extends BaseDialog {
    /** The details dialog that opened this one; closed on confirmation. */
    public DetailsDialog parent;

    public DetailsConfirmDialog(Context context, Boolean cancelable, String item) {
        super(context);
        setCancelable(cancelable);
        TwoChoicesLayout layout = new TwoChoicesLayout(LayoutInflater.from(context), R.string.details_confirm_title,
                R.string.details_confirm_title, R.string.details_confirm_ok, R.string.cancel_button);
        layout.message.setText(item);
        layout.primaryButton.setOnClickListener(v -> {
            if (parent != null) {
                parent.dismiss();
            }
            dismiss();
        });
        layout.secondaryButton.setOnClickListener(v -> dismiss());
        setContentView(layout.root);
    }
}
