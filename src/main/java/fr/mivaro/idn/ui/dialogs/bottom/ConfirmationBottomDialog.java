/*
 * Confirmation sheet built from string resource ids for the message and both button labels. The
 * constructor shows or hides the error icon and picks the message's top margin from one of two
 * dimensions, depending on whether the icon is shown. Confirm dismisses and then calls the
 * listener; cancel only dismisses.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Px;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.BaseDialog;

public class ConfirmationBottomDialog extends BaseDialog {

	@BindView(fr.mivaro.idn.R.id.message) public TextView messageTextView;
	@BindView(2131362020) public Button confirmButton;
	@BindView(2131361963) public Button cancelButton;
	@BindView(2131362117) public View errorIcon;
	public ConfirmationListener confirmListener;

	public ConfirmationBottomDialog(Context context, @StringRes int message,
			@StringRes int confirmButtonText, @StringRes int cancelButtonText,
			ConfirmationListener confirmListener, boolean showErrorIcon) {
		super(context);
		this.confirmListener = confirmListener;

		setContentView(2131558522);
		ButterKnife.bind(this, getWindow().getDecorView());

		errorIcon.setVisibility(showErrorIcon ? View.VISIBLE : View.GONE);
		messageTextView.setText(message);
		// The margin is written into the existing layout params, which are then set back so the
		// layout applies the change. The cast needs the message's parent to supply margin params.
		@Px int top = showErrorIcon ? context.getResources().getDimensionPixelSize(2131165258) : context.getResources().getDimensionPixelSize(2131165404);
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) messageTextView.getLayoutParams();
		layoutParams.topMargin = top;
		messageTextView.setLayoutParams(layoutParams);
		confirmButton.setText(confirmButtonText);
		cancelButton.setText(cancelButtonText);
	}

	@OnClick(2131362020) public void onConfirmClick() {
		dismiss();
		// The listener is required: a null one throws here, after the dialog has already closed.
		confirmListener.onConfirmed();
	}

	@OnClick(2131361963) public void onCancelClick() {
		dismiss();
	}

	public interface ConfirmationListener {

		void onConfirmed();

	}
}
