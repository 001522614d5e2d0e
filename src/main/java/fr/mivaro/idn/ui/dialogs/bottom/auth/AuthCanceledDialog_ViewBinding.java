/*
 * Attaches a debounced click listener to the view with id button, which calls onButtonClicked on
 * the dialog. No fields are bound, so unbind has nothing to clear and this class keeps no state of
 * its own.
 */
package fr.mivaro.idn.ui.dialogs.bottom.auth;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthCanceledDialog_ViewBinding implements Unbinder {
    public AuthCanceledDialog_ViewBinding(final AuthCanceledDialog target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.button, "method 'onButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
