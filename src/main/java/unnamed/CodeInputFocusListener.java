/*
 * Focus listener for one CodeInput: when the input gains focus it asks KeyboardUtils to show the
 * keyboard for it, and losing focus makes no keyboard call.
 */
package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.components.code.input.CodeInput;

public final class CodeInputFocusListener implements View.OnFocusChangeListener {
    public final CodeInput codeInput;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CodeInput codeInput = this.codeInput;
        if (hasFocus) {
            KeyboardUtils.showKeyboard(codeInput.getContext(), codeInput);
        } else {
            codeInput.getClass();
        }
    }

    public CodeInputFocusListener(CodeInput codeInput) {
        this.codeInput = codeInput;
    }
}
