package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.components.NumericKeyboard;

/** Click on a key of the numeric keyboard: 0 is the delete key (kind 2), 1 the key 8. */
public final class KeyTapHandler implements View.OnClickListener {
    private final NumericKeyboard keyboard;
    private final int which;

    public KeyTapHandler(NumericKeyboard keyboard, int which) {
        this.keyboard = keyboard;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        keyboard.notifyKeyPressed(which == 0 ? 2 : 1, which == 0 ? 0 : 8);
    }
}
