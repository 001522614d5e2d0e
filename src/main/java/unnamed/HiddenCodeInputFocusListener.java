package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;

/**
 * Shows the soft keyboard when the masked code input gains focus.
 */
public final class HiddenCodeInputFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final HiddenCodeInput codeInput;

    public HiddenCodeInputFocusListener(int type, HiddenCodeInput codeInput) {
        this.type = type;
        this.codeInput = codeInput;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && !codeInput.suppressKeys) {
            KeyboardUtils.showKeyboard(codeInput.getContext(), codeInput);
        }
    }
}
