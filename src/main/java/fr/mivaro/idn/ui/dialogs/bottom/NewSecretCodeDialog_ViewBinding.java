package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.ViewClickListener;
import unnamed.ViewUtils;

public class NewSecretCodeDialog_ViewBinding implements Unbinder {

    /**
     * Both views are only wired for clicks and never stored in fields.
     */
    public NewSecretCodeDialog_ViewBinding(final NewSecretCodeDialog target, View view) {

        // Cancel just closes the dialog.
        View cancelView = ViewUtils.findRequiredView(view, R.id.cancel, "method 'onCancelClick'");
        cancelView.setOnClickListener(
                new ViewClickListener() {
                    @Override
                    public void onViewClicked(View view) {
                        target.onCancelClick();
                    }
                });

        // Next runs the reset flow in onContinueClick.
        View nextView = ViewUtils.findRequiredView(view, R.id.next, "method 'onContinueClick'");
        nextView.setOnClickListener(
                new ViewClickListener() {
                    @Override
                    public void onViewClicked(View view) {
                        target.onContinueClick();
                    }
                });

    }
}
