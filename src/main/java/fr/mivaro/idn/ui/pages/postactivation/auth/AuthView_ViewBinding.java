/*
 * Fills AuthView's subtitle, code input and keyboard fields from its inflated layout when
 * ButterKnife binds the view. Each lookup throws if its id is missing, and each cast throws if the
 * view has another type. Nothing is released on unbind.
 */
package fr.mivaro.idn.ui.pages.postactivation.auth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.NumericKeyboard;
import fr.mivaro.idn.ui.components.input.SecretCodeInput;

import butterknife.internal.Utils;

public class AuthView_ViewBinding implements Unbinder {

    @UiThread
    public AuthView_ViewBinding(AuthView target, View source) {
        target.subtitleView = Utils.castView(Utils.findRequiredView(source, R.id.subtitle, "field 'subtitleView'"),
                R.id.subtitle, "field 'subtitleView'", TextView.class);
        target.secretCodeInput = Utils.castView(Utils.findRequiredView(source, R.id.secret_code_input, "field 'secretCodeInput'"),
                R.id.secret_code_input, "field 'secretCodeInput'", SecretCodeInput.class);
        target.numericKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.numeric_keyboard, "field 'numericKeyboard'"),
                R.id.numeric_keyboard, "field 'numericKeyboard'", NumericKeyboard.class);
    }

    @Override
    public void unbind() {
    }
}
