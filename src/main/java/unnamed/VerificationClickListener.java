package unnamed;

import android.view.View;

/**
 * Click listener of PiNumberDialog's buttons: type selects the action and target is the dialog.
 */
public final class VerificationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public VerificationClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 7:
                // The verification button closes the dialog. The dialog is dismissed before the
                // listener runs, so the listener sees it already closed.
                PiNumberDialog piNumberDialog = (PiNumberDialog) target;
                piNumberDialog.dismiss();
                PiNumberDialog.DialogListener dialogListener = piNumberDialog.listener;
                if (dialogListener != null) {
                    dialogListener.onDismiss();
                }
                return;
            default:
                throw new IllegalStateException("Unknown click type " + type);
        }
    }
}
