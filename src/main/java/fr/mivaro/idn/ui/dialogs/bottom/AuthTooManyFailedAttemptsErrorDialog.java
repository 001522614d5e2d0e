/*
 * Auth error dialog shown after too many failed attempts. It sets its own icon, text and primary
 * label on BaseAuthDialog's views and hides the tertiary button. The primary button keeps the base
 * behaviour, which only runs primaryClickListener.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.app.Activity;
import android.view.View;

import butterknife.BindDimen;

import unnamed.ViewSizeUtils;

public class AuthTooManyFailedAttemptsErrorDialog extends BaseAuthDialog {

	@BindDimen(2131165807) public int iconSize;

	public AuthTooManyFailedAttemptsErrorDialog(Activity activity) {
		super(activity);
		iconView.setImageResource(2131231063);
		ViewSizeUtils.setSize(iconView, iconSize, iconSize);
		titleView.setText(2131820684);
		messageView.setText(2131820683);
		primaryButton.setText(2131820682);
		tertiaryButton.setVisibility(View.GONE);
	}

}
