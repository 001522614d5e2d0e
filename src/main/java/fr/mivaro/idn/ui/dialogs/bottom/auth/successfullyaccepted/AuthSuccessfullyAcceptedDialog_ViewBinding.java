/*
 * Binding for AuthSuccessfullyAcceptedDialog. It assigns lottieAnimationView, which the dialog
 * uses right after bind returns, and routes debounced clicks on button to onButtonClicked.
 * findRequiredView and castView throw when the id is missing or belongs to another view type.
 * unbind is empty, so the field keeps its reference.
 */
package fr.mivaro.idn.ui.dialogs.bottom.auth.successfullyaccepted;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthSuccessfullyAcceptedDialog_ViewBinding implements Unbinder {
    public AuthSuccessfullyAcceptedDialog_ViewBinding(final AuthSuccessfullyAcceptedDialog target, View source) {
        View view;
        target.lottieAnimationView = Utils.castView(Utils.findRequiredView(source, R.id.lottieAnimationView, "field 'lottieAnimationView'"), R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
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
