/*
 * Base for the auth dialogs: it inflates a shared layout with icon, title, message and two
 * buttons, then makes the dialog non-cancelable so back and outside taps do not close it.
 * Subclasses fill the views in their constructors and call super in their click overrides to keep
 * the listener dispatch.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

import unnamed.BaseDialog;

public class BaseAuthDialog extends BaseDialog {

	@BindView(R.id.icon_view) public ImageView iconView;
	@BindView(R.id.title_view) public TextView titleView;
	@BindView(R.id.message_view) public TextView messageView;
	@BindView(R.id.primary_button) public Button primaryButton;
	@BindView(R.id.tertiary_button) public Button tertiaryButton;
	/**
	 * Optional callbacks set by callers; each one is skipped when null and receives its own button
	 * as the clicked view.
	 */
	public View.OnClickListener primaryClickListener, tertiaryClickListener;

	public BaseAuthDialog(Context context) {
		super(context);
		setContentView(2131558520);
		ButterKnife.bind(this, getWindow().getDecorView());
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	@OnClick public void onClickPrimaryButton() {
		if (primaryClickListener != null) {
			primaryClickListener.onClick(primaryButton);
		}
	}

	@OnClick public void onClickTertiaryButton() {
		// The tertiary button dismisses before calling its listener, while the primary button
		// leaves dismissing to subclasses.
		dismiss();
		if (tertiaryClickListener != null) {
			tertiaryClickListener.onClick(tertiaryButton);
		}
	}

}
