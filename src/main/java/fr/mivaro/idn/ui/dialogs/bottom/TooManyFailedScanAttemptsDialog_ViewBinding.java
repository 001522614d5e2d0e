package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class TooManyFailedScanAttemptsDialog_ViewBinding extends IdScanDialogTemplate_ViewBinding {

    /**
     * The template binding runs first for the shared views; only the manual entry button is added
     * here.
     */
    public TooManyFailedScanAttemptsDialog_ViewBinding(final TooManyFailedScanAttemptsDialog target, View view) {
        super(target, view);

        View manualView = Utils.findRequiredView(view, 2131361937, "method 'onManualClick'");
        manualView.setOnClickListener(
                new ViewClickListener() {
                    @Override
                    public void onViewClicked(View view) {
                        target.onManualClick();
                    }
                });

    }
}
