/*
 * Wires the cancel and continue buttons of the forgotten-code dialog to their handlers by id.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewSecretCodeDialog_ViewBinding implements Unbinder {

    public NewSecretCodeDialog_ViewBinding(final NewSecretCodeDialog target, View view) {

        // findRequiredView throws an exception naming onCancelClick if the layout has no such
        // view.
        View cancelView = Utils.findRequiredView(view, R.id.cancel, "method 'onCancelClick'");
        cancelView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onCancelClick();
                    }
                });

        View nextView = Utils.findRequiredView(view, R.id.next, "method 'onContinueClick'");
        // Debounced like the cancel button, so a double tap cannot open the reset address twice or
        // finish the activity twice.
        nextView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onContinueClick();
                    }
                });

    }

    /**
     * Holds no references of its own to release.
     */
    @Override
    public void unbind() {
    }
}
