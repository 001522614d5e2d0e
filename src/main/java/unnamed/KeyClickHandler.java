package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.components.NumericKeyboard;

/** Click on a key of the numeric keyboard: 0 is the key 0, 1 the key 7. */
public final class KeyClickHandler implements View.OnClickListener {
    private final NumericKeyboard keyboard;
    private final int which;

    public KeyClickHandler(NumericKeyboard keyboard, int which) {
        this.keyboard = keyboard;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        keyboard.notifyKeyPressed(1, which == 0 ? 0 : 7);
    }
}
