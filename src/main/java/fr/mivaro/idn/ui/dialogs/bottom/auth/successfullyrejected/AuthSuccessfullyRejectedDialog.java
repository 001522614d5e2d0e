/*
 * Bottom dialog shown after an authentication is rejected. It logs its screen at construction and
 * offers two buttons: one opens an account web address through NavigationHelper, and the other
 * only closes the dialog. Each button logs its own click label before dismissing.
 */
package fr.mivaro.idn.ui.dialogs.bottom.auth.successfullyrejected;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.BaseBottomDialog;
import unnamed.DateSelectionTracker;
import unnamed.NavigationHelper;

public class AuthSuccessfullyRejectedDialog extends BaseBottomDialog {
	public final DateSelectionTracker tracker = new DateSelectionTracker(2);

    public AuthSuccessfullyRejectedDialog(Context context) {
        super(context);
        setContentView(2131558519);
		ButterKnife.bind(this, getWindow().getDecorView());
		tracker.trackScreen();
	}

    @OnClick
    public void onButtonClicked() {
        tracker.trackClick("Securiser_identifiants");
        NavigationHelper.openUrl(getContext(), "https://account-portal.example/my-account");
        dismiss();
    }

    @OnClick
    public void onFinishButtonClicked() {
        tracker.trackClick("Back");
        dismiss();
    }
}
