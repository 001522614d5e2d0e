/*
 * Wires the activate and cancel buttons of the re-pairing dialog to their handlers; there are no
 * bound fields, only click bindings.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewPairingDialog_ViewBinding implements Unbinder {

    public NewPairingDialog_ViewBinding(final NewPairingDialog target, View view) {

        // The lookup throws, naming the handler, if the layout lacks this id.
        View activateView = Utils.findRequiredView(view, R.id.activate, "method 'onActivateClick'");
        // Debounced: clicks arriving before the posted re-enable runs are ignored, which keeps a
        // double tap from launching pairing twice.
        activateView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onActivateClick();
                    }
                });

        View cancelView = Utils.findRequiredView(view, R.id.cancel, "method 'onCancelClick'");
        cancelView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onCancelClick();
                    }
                });

    }

    /**
     * Nothing to release.
     */
    @Override
    public void unbind() {
    }
}
