/*
 * Wires the password fragment's validate button, found by id, to onClickValidateButton through a
 * debouncing listener; this is the same id as the view's button field, which stays disabled until
 * every password rule passes.
 */
package fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.password;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LaPosteAccountCreationPasswordFragment_ViewBinding implements Unbinder {

    public LaPosteAccountCreationPasswordFragment_ViewBinding(final LaPosteAccountCreationPasswordFragment target, View source) {
        Utils.findRequiredView(source, 2131361949, "method 'onClickValidateButton'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickValidateButton();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
