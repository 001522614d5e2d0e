/*
 * Shows a dialog given through its dialog field. When none is set, it falls back to one empty
 * AlertDialog, created on first need and kept for reuse. Cancellation is forwarded to an optional
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ErrorDialogFragment
extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;
    public AlertDialog fallbackDialog;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            this.setShowsDialog(false);
            if (this.fallbackDialog == null) {
                Context context = this.getContext();
                Guard.notNull(context);
                // Created only once and stored, so later onCreateDialog calls reuse the same
                // fallback instead of building a new one.
                this.fallbackDialog = new AlertDialog.Builder(context).create();
            }
            dialog = this.fallbackDialog;
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener listener = this.cancelListener;
        // With no listener set, cancelling does nothing beyond the dialog's own closing.
        if (listener != null) {
            listener.onCancel(dialogInterface);
        }
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }
}
