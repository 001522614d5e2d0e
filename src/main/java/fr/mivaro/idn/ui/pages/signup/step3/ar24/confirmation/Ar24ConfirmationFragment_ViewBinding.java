/*
 * Connects the confirmation fragment's three clickable views to its handlers. Each view is looked
 * up by id in the fragment's root view and given a debouncing click listener that calls the
 * matching method.
 */
package fr.mivaro.idn.ui.pages.signup.step3.ar24.confirmation;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Ar24ConfirmationFragment_ViewBinding implements Unbinder {

	public Ar24ConfirmationFragment_ViewBinding(Ar24ConfirmationFragment fragment,
												View view) {
		// findRequiredView throws an exception naming the method if the id is absent from the
		// layout, so a layout that drops one of these buttons fails here.
		Utils.findRequiredView(view, R.id.changeVerificationModeButton, "method 'onClickChangeVerificationModeButton'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				fragment.onClickChangeVerificationModeButton();
			}
		});
		Utils.findRequiredView(view, R.id.helpLink, "method 'onClickHelpLink'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				fragment.onClickHelpLink();
			}
		});
		Utils.findRequiredView(view, R.id.mailsButton, "method 'onClickOpenMails'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				fragment.onClickOpenMails();
			}
		});
	}

    @Override
    public void unbind() {
    }
}
