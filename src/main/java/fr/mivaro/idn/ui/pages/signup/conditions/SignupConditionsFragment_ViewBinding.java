/*
 * Connects the button in the conditions view to onClickButton through a debouncing listener. The
 * lookup uses the same id that SignupConditionsView binds to its button field, so the fragment and
 * the view refer to one control.
 */
package fr.mivaro.idn.ui.pages.signup.conditions;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignupConditionsFragment_ViewBinding implements Unbinder {
    public SignupConditionsFragment_ViewBinding(final SignupConditionsFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, 2131361949, "method 'onClickButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickButton();
            }
        });
    }
    @Override
    public void unbind() {
    }
}
