/*
 * Auth error dialog for a wrong secret code, with a message formatted with the number of attempts
 * remaining. It records a screen view each time it is shown. The primary button records a retry
 * and closes the dialog, and the tertiary button records a forgot-code action after the base
 * handling has dismissed the dialog and run its listener.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.app.Activity;

import butterknife.BindDimen;

import unnamed.AuthTracker;
import unnamed.ViewSizeUtils;

public class AuthWrongSecretCodeErrorDialog extends BaseAuthDialog {

	@BindDimen(2131165807) public int iconSize;
	public final AuthTracker tracker = new AuthTracker(0);

	public AuthWrongSecretCodeErrorDialog(Activity activity, int attemptsRemaining) {
		super(activity);
		iconView.setImageResource(2131231061);
		ViewSizeUtils.setSize(iconView, iconSize, iconSize);
		titleView.setText(2131820686);
		messageView.setText(activity.getResources().getString(2131820685,
				attemptsRemaining));
		primaryButton.setText(2131821203);
	}

	@Override public void show() {
		super.show();
		tracker.trackScreen();
	}

	@Override public void onClickPrimaryButton() {
		super.onClickPrimaryButton();
		dismiss();
		tracker.trackRetry("Reessayer");
	}

	@Override public void onClickTertiaryButton() {
		super.onClickTertiaryButton();
		tracker.trackForgotCode("Code_oublie");
	}

}
