package fr.mivaro.idn.ui;

import fr.mivaro.idn.ui.views.SecretCodeView;

/**
 * Types the keys of the visual keyboard into a secret code view: digits are added up to four,
 * the backspace removes the last one, and the fourth digit completes the code.
 */
public abstract class SecretCodeKeyListener implements KeyPressListener {
    private static final int CODE_LENGTH = 4;
    private final SecretCodeView codeView;

    protected SecretCodeKeyListener(SecretCodeView codeView) {
        this.codeView = codeView;
    }

    protected abstract void onCodeComplete(String pin);

    @Override
    public void onKeyPressed(int keyType, int keyCode) {
        String code = codeView.getText();
        if (keyType == 1 && code.length() < CODE_LENGTH) {
            code += keyCode;
            codeView.setText(code);
            if (code.length() == CODE_LENGTH) {
                onCodeComplete(code);
            }
        } else if (keyType == 2 && !code.isEmpty()) {
            codeView.setText(code.substring(0, code.length() - 1));
        }
    }
}
