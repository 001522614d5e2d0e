/*
 * Clears a hidden code input when the delete key goes down, then makes the input focusable again
 * and sets a HiddenCodeInputKeyListener as its key listener.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;

public final class CodeInputKeyListener implements View.OnKeyListener {
    public final HiddenCodeInput codeInput;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        HiddenCodeInput input = this.codeInput;
        // Dereferences the input so that a null field fails here with a NullPointerException
        // before any change is made.
        input.getClass();
        // Every other key, and any delete event that is not a key-down, is left unhandled by
        // returning false.
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        input.setValue("");
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.setOnKeyListener(new HiddenCodeInput.HiddenCodeInputKeyListener(input));
        return true;
    }

    public CodeInputKeyListener(HiddenCodeInput hiddenCodeInput) {
        this.codeInput = hiddenCodeInput;
    }
}
