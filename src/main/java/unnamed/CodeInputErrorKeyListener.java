package unnamed;

import android.view.KeyEvent;
import android.view.View;

import fr.mivaro.idn.ui.components.code.input.CodeInput;

/**
 * After a wrong code, the next key starts a new code: the input is emptied, gets back its usual
 * key handling, and that handling takes the key.
 */
public final class CodeInputErrorKeyListener implements View.OnKeyListener {
    public final CodeInput codeInput;

    public CodeInputErrorKeyListener(CodeInput codeInput) {
        this.codeInput = codeInput;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() != KeyEvent.ACTION_UP || keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        CodeInput.CodeInputKeyListener listener = new CodeInput.CodeInputKeyListener(codeInput);
        codeInput.setOnKeyListener(listener);
        codeInput.setValue("");
        return keyCode == KeyEvent.KEYCODE_DEL || listener.onKey(view, keyCode, keyEvent);
    }
}
