/*
 * Binds the secret-code error dialog's message view and sends debounced clicks on the retry view,
 * which has no field, to onRetryButtonClicked.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateSecretCodeErrorDialog_ViewBinding implements Unbinder {

	@Override @CallSuper public void unbind() { }

	public CreateSecretCodeErrorDialog_ViewBinding(CreateSecretCodeErrorDialog target, View source) {
		target.messageView = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'messageView'"), R.id.message, "field 'messageView'", TextView.class);
		// The retry view is required: binding throws if the layout lacks it, and the error names
		// the method.
		Utils.findRequiredView(source, 2131362495, "method 'onRetryButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onRetryButtonClicked();
			}
		});
	}
}
