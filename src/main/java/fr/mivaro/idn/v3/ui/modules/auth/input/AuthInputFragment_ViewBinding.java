/*
 * Connects the two buttons inside the fragment's view to AuthInputFragment's click handlers when
 * ButterKnife.bind(this, inputView) runs.
 */
package fr.mivaro.idn.v3.ui.modules.auth.input;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthInputFragment_ViewBinding implements Unbinder {

    public AuthInputFragment_ViewBinding(AuthInputFragment target, View source) {
        View view;
        // Throws if btnForgotCode is absent from source; the quoted text names the binding in the
        // error message.
        view = Utils.findRequiredView(source, R.id.btnForgotCode, "method 'onClickCodeForgotten'");
        // The debouncing listener drops a tap that arrives before the previous one is handled, so
        // one press runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCodeForgotten();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReject, "method 'onClickReject'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickReject();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
