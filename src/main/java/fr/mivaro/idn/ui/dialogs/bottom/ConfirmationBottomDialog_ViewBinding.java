/*
 * Binds the confirmation sheet's message, both buttons and error icon, and connects confirm and
 * cancel clicks to onConfirmClick and onCancelClick. ButterKnife.bind creates it with the dialog's
 * decor view as root.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmationBottomDialog_ViewBinding implements Unbinder {

	@Override @CallSuper public void unbind() { }

	public ConfirmationBottomDialog_ViewBinding(ConfirmationBottomDialog target, View source) {
		target.messageTextView = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'messageTextView'"), R.id.message, "field 'messageTextView'", TextView.class);
		// The confirm view is found once, cast to Button for the field and given a debounced click
		// listener.
		View view = Utils.findRequiredView(source, 2131362020, "field 'confirmButton' and method 'onConfirmClick'");
		target.confirmButton = Utils.castView(view, 2131362020, "field 'confirmButton'", Button.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onConfirmClick();
			}
		});
		// Cancel follows the same steps.
		view = Utils.findRequiredView(source, 2131361963, "field 'cancelButton' and method 'onCancelClick'");
		target.cancelButton = Utils.castView(view, 2131361963, "field 'cancelButton'", Button.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCancelClick();
			}
		});
		// The icon is kept as a plain View because it is only shown or hidden, so no cast is made.
		target.errorIcon = Utils.findRequiredView(source, 2131362117, "field 'errorIcon'");
	}
}
