/*
 * Auth error dialog for an expired request. It fills BaseAuthDialog's views with its own icon,
 * title, message and button label, hides the tertiary button, and closes after the primary
 * button's listener has run.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.view.View;

import butterknife.BindDimen;

import unnamed.ViewSizeUtils;

public class AuthRequestExpiredErrorDialog extends BaseAuthDialog {

	@BindDimen(2131165831) public int iconSize;

	public AuthRequestExpiredErrorDialog(Context context) {
		super(context);
		iconView.setImageResource(2131231070);
		ViewSizeUtils.setSize(iconView, iconSize, iconSize);
		titleView.setText(2131820675);
		messageView.setText(2131820674);
		primaryButton.setText(2131820591);
		tertiaryButton.setVisibility(View.GONE);
	}

	@Override public void onClickPrimaryButton() {
		super.onClickPrimaryButton();
		dismiss();
	}

}
