/*
 * Listener that reacts to a PiNumberDialog on behalf of its host's TextInputDialogFragment.
 * Confirming reports an empty string to the fragment's result listener and then dismisses the
 * fragment. Dismissing clears the TextInput bound as hintView, when the view exists, and then
 * toggles the soft keyboard.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import fr.mivaro.idn.ui.components.input.TextInput;

public final class TextInputDialogCallbacks implements PiNumberDialog.DialogListener {

    public final TextInputDialogHost owner;

    public TextInputDialogCallbacks(TextInputDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        TextInputDialogFragment dialog = owner.dialog;
        dialog.resultListener.onResult("");
        dialog.dismiss();
    }

    @Override
    public final void onDismiss() {
        TextInputDialogView view = (TextInputDialogView) this.owner.dialog.getView();
        // getView returns null once the fragment's view is gone, and in that case the clear is
        // skipped.
        if (view != null) {
            ((TextInput) view.binding.hintView).setValue("");
        }

        // requireContext throws if the fragment is no longer attached to a context.
        InputMethodManager inputMethodManager = (InputMethodManager) this.owner.dialog.requireContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(2, 1);
        }

    }
}
