/*
 * Attaches the intro's next button to onButtonClicked through a debouncing listener. The layout
 * must contain next_button, or the constructor throws.
 */
package fr.mivaro.idn.ui.pages.pairing.activationcode.intro;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivationCodeIntroFragment_ViewBinding implements Unbinder {
    public ActivationCodeIntroFragment_ViewBinding(ActivationCodeIntroFragment target, View source) {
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
