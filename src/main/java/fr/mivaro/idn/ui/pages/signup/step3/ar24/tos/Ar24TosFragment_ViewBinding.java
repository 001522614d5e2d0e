/*
 * Wires the understood button in the terms fragment's root view to onClickButton through a
 * debouncing listener, so a fast double tap is dropped instead of starting a second request.
 */
package fr.mivaro.idn.ui.pages.signup.step3.ar24.tos;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Ar24TosFragment_ViewBinding implements Unbinder {

	public Ar24TosFragment_ViewBinding(Ar24TosFragment fragment,
									   View view) {
		Utils.findRequiredView(view, R.id.understood_button, "method 'onClickButton'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				fragment.onClickButton();
			}
		});
	}

    @Override
    public void unbind() {
    }
}
