/*
 * Binds the result dialog's image, text and button from the root view and forwards debounced
 * clicks on the button to onClickButton.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseAuthQrCodeResultDialog_ViewBinding implements Unbinder {

	@Override @CallSuper public void unbind() { }

	public BaseAuthQrCodeResultDialog_ViewBinding(BaseAuthQrCodeResultDialog target, View source) {
		// If an id is missing or the view has the wrong type, binding throws and names the field
		// from the description string.
		target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image_view, "field 'imageView'"), R.id.image_view, "field 'imageView'", ImageView.class);
		target.textView = Utils.castView(Utils.findRequiredView(source, R.id.text_view, "field 'textView'"), R.id.text_view, "field 'textView'", TextView.class);
		// The button is looked up once and used both as the field and as the click target.
		View view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClickButton'");
		target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickButton();
			}
		});
	}
}
