/*
 * Builds the authentication screen's view. It inflates its own layout, binds the subtitle, code
 * input and numeric keyboard, and attaches a SecretCodeKeyboardHandler that is given both this
 * view and the code input. The owning fragment then sets listener, whose onSecretCode takes a code
 * string.
 */
package fr.mivaro.idn.ui.pages.postactivation.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.NumericKeyboard;
import fr.mivaro.idn.ui.components.input.SecretCodeInput;

import unnamed.BaseComponentView;

public class AuthView extends BaseComponentView {

    @BindView(R.id.subtitle) public TextView subtitleView;

    @BindView(R.id.secret_code_input)         public SecretCodeInput secretCodeInput;
    @BindView(R.id.numeric_keyboard) public NumericKeyboard numericKeyboard;

    /**
     * Stays null until the owning fragment assigns it in onViewCreated.
     */
    public KeyboardListener listener;

    public AuthView(Context context) {
        super(context, null);
    }

    @Override
    public void initView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        inflate(context, R.layout.auth_layout, this);
        // Binding must come after inflation, because the bound ids exist only in the inflated
        // layout.
        ButterKnife.bind(this, this);

        SecretCodeKeyboardHandler keyboardHandler = new SecretCodeKeyboardHandler(this, secretCodeInput);
        // The contains check keeps a handler equal to this one from being registered twice on the
        // keyboard.
        if (!numericKeyboard.keyPressListeners.contains(keyboardHandler)) {
            numericKeyboard.keyPressListeners.add(keyboardHandler);
        }
    }

    public interface KeyboardListener {
        void onSecretCode(String code);
    }

}
