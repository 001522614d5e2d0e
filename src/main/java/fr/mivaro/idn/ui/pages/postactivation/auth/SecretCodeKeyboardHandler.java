package fr.mivaro.idn.ui.pages.postactivation.auth;

import fr.mivaro.idn.ui.components.input.SecretCodeInput;

/** Hands the secret code typed on the keyboard of the auth screen to its listener once complete. */
public class SecretCodeKeyboardHandler extends SecretCodeInput.KeyHandler {
    public final AuthView authView;

    public SecretCodeKeyboardHandler(AuthView authView, SecretCodeInput secretCodeInput) {
        super(secretCodeInput);
        this.authView = authView;
    }

    @Override
    public void onCodeComplete(String code) {
        if (authView.listener != null) {
            authView.listener.onSecretCode(code);
        }
    }
}
