package fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.password;

import android.view.View;

import butterknife.Unbinder;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Maps id 2131361949, also bound as the view's button field, to onClickValidateButton.
 */
public class LaPosteAccountCreationPasswordFragment_ViewBinding implements Unbinder {

    public LaPosteAccountCreationPasswordFragment_ViewBinding(final LaPosteAccountCreationPasswordFragment target, View source) {
        ViewBindingUtils.findRequiredView(source, 2131361949, "method 'onClickValidateButton'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickValidateButton();
            }
        });
    }

}
