package fr.mivaro.idn.v3.ui.modules.auth.input;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import util.binding.ClickListener;
import util.binding.ViewFinder;

/**
 * Wires the forgot-code and reject buttons; a missing id in the layout fails at bind time instead
 * of on click.
 */
public class AuthInputFragment_ViewBinding implements Unbinder {

    public AuthInputFragment_ViewBinding(AuthInputFragment target, View source) {
        View view;
        view = ViewFinder.findRequiredView(source, R.id.btnForgotCode, "method 'onClickCodeForgotten'");
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCodeForgotten();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btnReject, "method 'onClickReject'");
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickReject();
            }
        });
    }
}
