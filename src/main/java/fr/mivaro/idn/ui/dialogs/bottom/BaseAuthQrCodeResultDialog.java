/*
 * Result dialog that shows a caller-supplied image resource, text and button label in its own
 * layout; the single button only dismisses it.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

import unnamed.BaseDialog;

public class BaseAuthQrCodeResultDialog extends BaseDialog {

	@BindView(R.id.image_view) public ImageView imageView;
	@BindView(R.id.text_view) public TextView textView;
	@BindView(R.id.button) public Button button;

	public BaseAuthQrCodeResultDialog(Context context, int imageRes, String text, String buttonText) {
		super(context);
		setContentView(2131558521);
		// Views are bound right after inflating, so the setters below need the layout to contain
		// all three ids.
		ButterKnife.bind(this, getWindow().getDecorView());
		imageView.setImageResource(imageRes);
		textView.setText(text);
		button.setText(buttonText);
	}

	@OnClick public void onClickButton() {
		dismiss();
	}

}
