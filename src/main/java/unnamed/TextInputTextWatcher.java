package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import fr.mivaro.idn.ui.components.input.TextInput;

/** Keeps the label floating while the input holds text, and reports what the user types. */
public final class TextInputTextWatcher implements TextWatcher {
    public final TextInput input;

    public TextInputTextWatcher(TextInput input) {
        this.input = input;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        input.labelAnimator.setFloating(input.hasFocus() || editable.length() > 0);
        if (input.valueListener != null) {
            input.valueListener.onValueChanged(editable.toString());
        }
    }
}
