package fr.mivaro.idn.ui.dialogs.bottom.savedocs;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the dialog's two buttons to their handlers. findRequiredView fails if either id is missing
 * from the layout.
 */
public class SaveDocumentToDigiposteDialog_ViewBinding implements Unbinder {
    public SaveDocumentToDigiposteDialog_ViewBinding(final SaveDocumentToDigiposteDialog dialog, View afternoon) {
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
}
