/*
 * Confirms that the user forgot their secret code. Cancel only closes the dialog. Continue flags
 * the view model, opens the reset address it supplies and finishes the hosting activity. Each
 * button logs a click through the tracker that recorded the popup on construction.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.app.Activity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.BaseDialog;
import unnamed.DateSelectionTracker;
import unnamed.NavigationHelper;

public class NewSecretCodeDialog extends BaseDialog {

    public Activity activity;
    public BaseViewModel listener;
    public DateSelectionTracker analyticsTracker = new DateSelectionTracker(1);

    public NewSecretCodeDialog(Activity activity, BaseViewModel listener) {
        super(activity);

        this.activity = activity;
        this.listener = listener;

        setContentView(2131558545);
        ButterKnife.bind(this, getWindow().getDecorView());

        analyticsTracker.trackNewSecretCodePopup();
    }

    @OnClick
    public void onCancelClick() {
        analyticsTracker.trackNavigationClick("code_oublie_annuler", "Code oublie");
        dismiss();
    }

    @OnClick
    public void onContinueClick() {
        analyticsTracker.trackNavigationClick("code_oublie_continuer", "Code oublie");
        // The dialog is dismissed first, then the view model flag is set before its reset address
        // is read. The activity is finished last, after openUrl has used it as the context.
        dismiss();
        listener.setSecretCodeForgotten(true);
        NavigationHelper.openUrl(activity, listener.getResetUrl());
        this.activity.finish();
    }
}
