package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Wires BaseAuthQrCodeResultDialog's image, text and button, and routes the button click.
 */
public class BaseAuthQrCodeResultDialog_ViewBinding implements Unbinder {

	@Override @CallSuper public void unbind() { }

	public BaseAuthQrCodeResultDialog_ViewBinding(BaseAuthQrCodeResultDialog target, View source) {
		target.imageView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.image_view, "field 'imageView'"), R.id.image_view, "field 'imageView'", ImageView.class);
		target.textView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.text_view, "field 'textView'"), R.id.text_view, "field 'textView'", TextView.class);
		// The same view becomes the button field and receives the click listener.
		View view = ViewBindingUtils.findRequiredView(source, R.id.button, "field 'button' and method 'onClickButton'");
		target.button = ViewBindingUtils.castView(view, R.id.button, "field 'button'", Button.class);
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickButton();
			}
		});
	}
}
