/*
 * Attaches the fragment's two click handlers to views found by id inside the form view, following
 * ButterKnife's binding convention. Each handler is wrapped in a DebouncingOnClickListener, so
 * rapid repeat taps are dropped. findRequiredView throws if an id is missing and names the method
 * in its message. unbind does nothing, so the listeners stay on the views.
 */
package fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.form;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LaPosteAccountCreationFormFragment_ViewBinding implements Unbinder {
    public LaPosteAccountCreationFormFragment_ViewBinding(LaPosteAccountCreationFormFragment fragment, View view) {
        Utils.findRequiredView(view, R.id.personal_data_collection_link, "method 'onClickPersonalDataCollectionLink'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        fragment.onClickPersonalDataCollectionLink();
                    }
                });
        Utils.findRequiredView(view, R.id.button, "method 'onClickValidationButton'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        fragment.onClickValidationButton();
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
