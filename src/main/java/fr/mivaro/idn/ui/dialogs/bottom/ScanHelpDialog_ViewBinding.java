/*
 * Binds the close, FAQ and manual buttons of the scan help dialog. It keeps the dialog as its
 * target so that unbind can be called once.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanHelpDialog_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; null means the bindings were already cleared.
     */
    private ScanHelpDialog target;

    public ScanHelpDialog_ViewBinding(final ScanHelpDialog target, View view) {
        this.target = target;

        // Each button uses a debounced listener, so clicks are dropped until a re-enable posted to
        // the main thread runs.
        View closeView = Utils.findRequiredView(view, 2131361926, "method 'onClose'");
        closeView.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClose();
                }
            });

        View faqView = Utils.findRequiredView(view, R.id.faq, "method 'onFaqClick'");
        faqView.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onFaqClick();
                }
            });

        View manualView = Utils.findRequiredView(view, 2131361936, "method 'onManual'");
        manualView.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onManual();
                }
            });

    }

    @Override
    public void unbind() {
        ScanHelpDialog target = this.target;
        // A second call throws IllegalStateException. Only the target reference is dropped; the
        // click listeners stay on the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
