/*
 * Wires the dialog's two buttons to its click handlers when the view is bound.
 */
package fr.mivaro.idn.ui.dialogs.bottom.savedocs;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaveDocumentToDigiposteDialog_ViewBinding implements Unbinder {
    private SaveDocumentToDigiposteDialog target;

    public SaveDocumentToDigiposteDialog_ViewBinding(final SaveDocumentToDigiposteDialog dialog, View afternoon) {
        this.target = dialog;
        // findRequiredView throws when the layout lacks the id, naming the method in its message.
        // The debouncing listener drops repeat taps that arrive before the first is dispatched,
        // which keeps a quick double tap from starting two save threads.
        Utils.findRequiredView(afternoon, R.id.addToSafeButton, "method 'onAddToSafeButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onAddToSafeButtonClicked();
            }
        });
        Utils.findRequiredView(afternoon, R.id.noThanksButton, "method 'onNoThanksButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onNoThanksButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // unbind only drops the dialog reference, and the click listeners stay set on the views. A
        // second call throws because target is already null.
        SaveDocumentToDigiposteDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
