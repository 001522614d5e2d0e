/*
 * Finds the required button in the intro layout and sends its debounced clicks to onClickButton.
 * Binding throws if the button is absent. Nothing is stored, so unbind has nothing to release.
 */
package fr.mivaro.idn.ui.pages.signup.step2.intro;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignupStep2IntroFragment_ViewBinding implements Unbinder {
    public SignupStep2IntroFragment_ViewBinding(SignupStep2IntroFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.button, "method 'onClickButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButton();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
