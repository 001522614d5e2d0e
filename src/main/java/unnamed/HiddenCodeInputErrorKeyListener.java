package unnamed;

import android.view.KeyEvent;
import android.view.View;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;

/**
 * After a wrong code, the next key starts a new code: the input is emptied, gets back its usual
 * key handling, and that handling takes the key.
 */
public final class HiddenCodeInputErrorKeyListener implements View.OnKeyListener {
    public final HiddenCodeInput codeInput;

    public HiddenCodeInputErrorKeyListener(HiddenCodeInput codeInput) {
        this.codeInput = codeInput;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() != KeyEvent.ACTION_UP || keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        HiddenCodeInput.HiddenCodeInputKeyListener listener = new HiddenCodeInput.HiddenCodeInputKeyListener(codeInput);
        codeInput.setOnKeyListener(listener);
        codeInput.setValue("");
        return keyCode == KeyEvent.KEYCODE_DEL || listener.onKey(view, keyCode, keyEvent);
    }
}
