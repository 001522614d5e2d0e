/*
 * Connects the intro fragment's button to onButtonClicked by looking the view up by id in the
 * fragment's content view; findRequiredView fails with the quoted description if that view is
 * absent.
 */
package fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.intro;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LaPosteAccountCreationIntroFragment_ViewBinding implements Unbinder {

    public LaPosteAccountCreationIntroFragment_ViewBinding(final LaPosteAccountCreationIntroFragment target, View source) {
        // The debouncing listener drops clicks that arrive before the previous one is handled, so
        // a double tap does not navigate twice.
        Utils.findRequiredView(source, 2131361949, "method 'onButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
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
