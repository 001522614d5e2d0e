/*
 * Connects the forgotten-code and reject buttons in AuthFragment's view to their handlers when
 * ButterKnife binds the fragment. The view variable is reused for the second lookup, and a missing
 * id fails at bind time.
 */
package fr.mivaro.idn.ui.pages.postactivation.auth;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthFragment_ViewBinding implements Unbinder {

    public AuthFragment_ViewBinding(final AuthFragment target, View source) {
        View view = Utils.findRequiredView(source, R.id.code_forgotten, "method 'onClickCodeForgotten'");
        // Each listener debounces, so a quick repeated tap does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCodeForgotten();
            }
        });
        view = Utils.findRequiredView(source, R.id.reject_button, "method 'onClickReject'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickReject();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
