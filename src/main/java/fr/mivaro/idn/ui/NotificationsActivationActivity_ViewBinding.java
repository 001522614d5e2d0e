package fr.mivaro.idn.ui;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import util.w0.ClickListener;
import util.w0.ViewFinder;

public class NotificationsActivationActivity_ViewBinding implements Unbinder {

	public NotificationsActivationActivity_ViewBinding(final NotificationsActivationActivity target, View source) {
		View view;
		view = butterknife.internal.Utils.findRequiredView(source, R.id.continueButton, "method 'onClickContinueButton'");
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
