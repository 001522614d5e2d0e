/*
 * Prompts the user to update the app, either optionally or mandatorily. In the mandatory case the
 * later button is hidden, and since back presses and outside taps are ignored, the update button
 * remains. That button opens the store page without closing the dialog.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

import unnamed.BaseDialog;
import unnamed.DialogTracker;
import unnamed.NavigationHelper;

public class UpdateAppDialog extends BaseDialog {

    public interface UpdateAppCallback {
        void onLaterClicked();
    }

    @BindView(R.id.later)
    public Button laterButton;

    public DialogTracker analyticsTracker;
    public Activity activity;
    public UpdateAppCallback callback;

    public UpdateAppDialog(Activity activity, UpdateAppCallback callback, boolean mandatory) {
        super(activity);
        this.activity = activity;
        this.callback = callback;

        setContentView(2131558555);
        ButterKnife.bind(this, getWindow().getDecorView());

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // GONE also removes the button's space from the layout.
        laterButton.setVisibility(mandatory ? View.GONE : View.VISIBLE);

        analyticsTracker = new DialogTracker(2);
        // The page name differs by mode, so the two cases are tracked apart.
        analyticsTracker.trackPage(mandatory ? "popin_mise_a_jour_obligatoire" : "popin_mise_a_jour_facultative", "onboarding");
    }

    @OnClick
    public void onClickButton1() {
        analyticsTracker.trackExitClick("mettre_a_jour", "onboarding");
        // The dialog is not dismissed, so it is still showing if the user returns without
        // updating.
        NavigationHelper.openPlayStore(activity);
    }

    @OnClick
    public void onClickButton2() {
        analyticsTracker.trackNavigationClick("plus_tard", "onboarding");
        dismiss();
        // callback is used without a null check. This handler is reachable only when the later
        // button is visible, that is, when the update is not mandatory.
        callback.onLaterClicked();
    }
}
