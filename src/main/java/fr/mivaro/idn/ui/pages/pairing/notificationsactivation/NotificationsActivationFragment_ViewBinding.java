/*
 * Routes debounced clicks on next_button to onButtonClicked. No fields are bound, and the later
 * button is wired in the fragment itself.
 */
package fr.mivaro.idn.ui.pages.pairing.notificationsactivation;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationsActivationFragment_ViewBinding implements Unbinder {
    public NotificationsActivationFragment_ViewBinding(NotificationsActivationFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.next_button, "method 'onButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
