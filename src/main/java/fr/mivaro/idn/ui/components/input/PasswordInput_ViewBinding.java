package fr.mivaro.idn.ui.components.input;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The ib view is the password field's eye button: a click shows or hides the password.
 */
public class PasswordInput_ViewBinding implements Unbinder {

    public PasswordInput_ViewBinding(final PasswordInput target, View source) {
        Utils.findRequiredView(source, R.id.ib, "method 'onClickEyeIcon'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View doClick) {
                target.onClickEyeIcon();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
