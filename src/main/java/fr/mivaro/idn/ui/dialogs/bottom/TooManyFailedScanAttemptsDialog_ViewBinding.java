/*
 * Adds the manual-entry button wiring on top of the template binding for the blocked-scan dialog.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TooManyFailedScanAttemptsDialog_ViewBinding extends IdScanDialogTemplate_ViewBinding {

    private TooManyFailedScanAttemptsDialog target;

    public TooManyFailedScanAttemptsDialog_ViewBinding(final TooManyFailedScanAttemptsDialog target, View view) {
        // The parent binding runs first, on the same root view.
        super(target, view);
        this.target = target;

        // Throws, naming onManualClick, if the layout lacks this id. It is the same id given to
        // @OnClick on the dialog.
        View manualView = Utils.findRequiredView(view, 2131361937, "method 'onManualClick'");
        manualView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onManualClick();
                    }
                });

    }

    @Override
    public void unbind() {
        TooManyFailedScanAttemptsDialog target = this.target;
        // A second unbind throws. This binding's own target is cleared before the parent unbinds,
        // the reverse of the constructor order.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        super.unbind();
    }
}
