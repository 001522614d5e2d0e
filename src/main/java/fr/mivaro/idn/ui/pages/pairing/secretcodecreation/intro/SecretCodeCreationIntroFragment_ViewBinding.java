/*
 * Wires the create-secret button of SecretCodeCreationIntroFragment to onButtonClicked when
 * ButterKnife binds the fragment's view. findRequiredView fails at bind time if the layout lacks
 * the button.
 */
package fr.mivaro.idn.ui.pages.pairing.secretcodecreation.intro;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SecretCodeCreationIntroFragment_ViewBinding implements Unbinder {

    public SecretCodeCreationIntroFragment_ViewBinding(final SecretCodeCreationIntroFragment target, View source) {
        final View view = Utils.findRequiredView(source, R.id.create_secret_button, "method 'onButtonClicked'");
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
