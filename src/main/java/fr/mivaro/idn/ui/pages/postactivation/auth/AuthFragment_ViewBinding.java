package fr.mivaro.idn.ui.pages.postactivation.auth;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Binds the forgotten-code and reject buttons; both ids must exist in the layout passed as source.
 */
public class AuthFragment_ViewBinding implements Unbinder {

    public AuthFragment_ViewBinding(final AuthFragment target, View source) {
        View view = ViewBindingUtils.findRequiredView(source, R.id.code_forgotten, "method 'onClickCodeForgotten'");
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCodeForgotten();
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.reject_button, "method 'onClickReject'");
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickReject();
            }
        });
    }

}
