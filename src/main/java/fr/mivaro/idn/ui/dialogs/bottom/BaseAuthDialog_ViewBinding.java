/*
 * Binds BaseAuthDialog's icon, title, message and both buttons from the given root and hooks each
 * button's click to its dialog method. Subclass bindings call this constructor first and then add
 * their own dimensions.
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

public class BaseAuthDialog_ViewBinding implements Unbinder {

	@Override @CallSuper public void unbind() { }

	public BaseAuthDialog_ViewBinding(BaseAuthDialog target, View source) {
		target.iconView = Utils.castView(Utils.findRequiredView(source, R.id.icon_view, "field 'iconView'"), R.id.icon_view, "field 'iconView'", ImageView.class);
		target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.title_view, "field 'titleView'"), R.id.title_view, "field 'titleView'", TextView.class);
		target.messageView = Utils.castView(Utils.findRequiredView(source, R.id.message_view, "field 'messageView'"), R.id.message_view, "field 'messageView'", TextView.class);
		// One lookup serves both the field and the listener; the description names both uses, so
		// an error for a missing view reports each one.
		View view = Utils.findRequiredView(source, R.id.primary_button, "field 'primaryButton' and method 'onClickPrimaryButton'");
		target.primaryButton = Utils.castView(view, R.id.primary_button, "field 'primaryButton'", Button.class);
		// Taps are debounced, so a quick double tap on a button calls the dialog method only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickPrimaryButton();
			}
		});
		// The view variable is reused for the tertiary button, which follows the same steps.
		view = Utils.findRequiredView(source, R.id.tertiary_button, "field 'tertiaryButton' and method 'onClickTertiaryButton'");
		target.tertiaryButton = Utils.castView(view, R.id.tertiary_button, "field 'tertiaryButton'", Button.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickTertiaryButton();
			}
		});
	}
}
