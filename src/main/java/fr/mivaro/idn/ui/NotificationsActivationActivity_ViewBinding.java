/*
 * Binds NotificationsActivationActivity by hand: the required continueButton view gets a
 * debouncing click listener that calls onClickContinueButton, and the lookup throws if the id is
 * missing from source.
 */
package fr.mivaro.idn.ui;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationsActivationActivity_ViewBinding implements Unbinder {

	public NotificationsActivationActivity_ViewBinding(final NotificationsActivationActivity target, View source) {
		View view;
		view = Utils.findRequiredView(source, R.id.continueButton, "method 'onClickContinueButton'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onClickContinueButton();
			}
		});
	}

    @Override
    public void unbind() {
    }
}
