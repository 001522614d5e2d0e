package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.components.input.TextInput;

/** Passes the focus of a text input's edit text on to the input. */
public final class MergedFocusChangeListener implements View.OnFocusChangeListener {
    public final int type;
    public final TextInput input;

    public MergedFocusChangeListener(int type, TextInput input) {
        this.type = type;
        this.input = input;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        input.setFocused(hasFocus);
    }
}
