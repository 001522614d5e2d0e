package fr.mivaro.idn.ui.pages.pairing.activationcode.intro;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Wires next_button to onButtonClicked. Binding fails if the id is absent from the layout.
 */
public class ActivationCodeIntroFragment_ViewBinding implements Unbinder {
    public ActivationCodeIntroFragment_ViewBinding(ActivationCodeIntroFragment target, View source) {
        View view;
        view = ViewBindingUtils.findRequiredView(source, R.id.next_button, "method 'onButtonClicked'");
        view.setOnClickListener(new ClickListener() {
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
