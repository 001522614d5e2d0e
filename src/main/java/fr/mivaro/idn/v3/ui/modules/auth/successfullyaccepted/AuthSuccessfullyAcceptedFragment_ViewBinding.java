/*
 * Attaches debounced click listeners to the success view's continue and back buttons, forwarding
 * them to AuthSuccessfullyAcceptedFragment, when ButterKnife.bind runs in onViewCreated.
 */
package fr.mivaro.idn.v3.ui.modules.auth.successfullyaccepted;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthSuccessfullyAcceptedFragment_ViewBinding implements Unbinder {

    public AuthSuccessfullyAcceptedFragment_ViewBinding(AuthSuccessfullyAcceptedFragment target, View source) {
        View view;
        // The continue button has the plain id button; if that view is missing, the lookup throws,
        // with the method name in the message.
        view = Utils.findRequiredView(source, R.id.button, "method 'onClickContinueOnServiceButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContinueOnServiceButton();
            }
        });
        // The back button is wired the same way, and rapid repeated taps on either button are
        // filtered.
        view = Utils.findRequiredView(source, R.id.backButton, "method 'onClickToolbarBackButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickToolbarBackButton();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
