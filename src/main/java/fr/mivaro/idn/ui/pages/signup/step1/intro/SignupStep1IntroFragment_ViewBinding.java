/*
 * Attaches a debouncing click listener to the intro fragment's button, found by id, that calls
 * onClickContinueButton; the lookup fails with the quoted description if the layout lacks that id.
 */
package fr.mivaro.idn.ui.pages.signup.step1.intro;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignupStep1IntroFragment_ViewBinding implements Unbinder {

    public SignupStep1IntroFragment_ViewBinding(final SignupStep1IntroFragment target, View source) {
        Utils.findRequiredView(source, 2131361949, "method 'onClickContinueButton'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickContinueButton();
            }
        });
    }

    @Override
    public void unbind() {
    }

}
