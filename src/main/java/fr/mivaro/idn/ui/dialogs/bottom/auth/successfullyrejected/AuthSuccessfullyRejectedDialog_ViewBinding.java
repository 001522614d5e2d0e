/*
 * Connects the two buttons of AuthSuccessfullyRejectedDialog: button runs onButtonClicked and
 * finish_button runs onFinishButtonClicked. Each uses a DebouncingOnClickListener, which drops
 * rapid repeat clicks. Both views are required, so a layout lacking either id makes construction
 * throw. unbind does nothing because no field is bound.
 */
package fr.mivaro.idn.ui.dialogs.bottom.auth.successfullyrejected;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthSuccessfullyRejectedDialog_ViewBinding implements Unbinder {
    public AuthSuccessfullyRejectedDialog_ViewBinding(final AuthSuccessfullyRejectedDialog target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.button, "method 'onButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_button, "method 'onFinishButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
