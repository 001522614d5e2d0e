/*
 * Fills AuthInputView's three @BindView fields from its inflated layout when
 * ButterKnife.bind(this) runs in init.
 */
package fr.mivaro.idn.v3.ui.modules.auth.input;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.v3.ui.components.NumericKeyboard;
import fr.mivaro.idn.v3.ui.components.SecretCodeInput;

import butterknife.internal.Utils;

public class AuthInputView_ViewBinding implements Unbinder {

    public AuthInputView_ViewBinding(AuthInputView target, View source) {
        // Each lookup throws if the id is missing or holds a view of another class, naming the
        // field in the message; textView2 becomes the subtitle.
        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'subtitleView'", TextView.class);
        target.secretCodeInput = Utils.findRequiredViewAsType(source, R.id.secretCodeInput, "field 'secretCodeInput'", SecretCodeInput.class);
        target.numericKeyboard = Utils.findRequiredViewAsType(source, R.id.numericKeyboard, "field 'numericKeyboard'", NumericKeyboard.class);
    }

    @Override
    public void unbind() {
    }
}
