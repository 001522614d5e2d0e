/*
 * Assigns the terms view's four fields from the given root: the two texts, the checkbox and the
 * button. Each is found by id and cast to its declared type. A missing id or a mismatched type
 * throws, so after construction none of the four fields is null.
 */
package fr.mivaro.idn.ui.pages.signup.step3.ar24.tos;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import fr.mivaro.idn.ui.components.Checkbox;

import butterknife.internal.Utils;

public class Ar24TosView_ViewBinding implements Unbinder {

	public Ar24TosView_ViewBinding(Ar24TosView view,
								   View source) {
		view.ar24Message = Utils.castView(Utils.findRequiredView(source, 2131361885, "field 'ar24Message'"), 2131361885, "field 'ar24Message'", TextView.class);
		view.ar24TosView = Utils.castView(Utils.findRequiredView(source, 2131361886, "field 'ar24TosView'"), 2131361886, "field 'ar24TosView'", TextView.class);
		view.checkbox = Utils.castView(Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'", Checkbox.class);
		view.button = Utils.castView(Utils.findRequiredView(source, 2131361949, "field 'button'"), 2131361949, "field 'button'", Button.class);
	}

    @Override
    public void unbind() {
    }
}
