package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.components.NumericKeyboard;

/** Click on a key of the numeric keyboard: the key 3. */
public final class ButtonClickHandler implements View.OnClickListener {
    private final NumericKeyboard keyboard;
    private final int which;

    public ButtonClickHandler(int which, NumericKeyboard keyboard) {
        this.keyboard = keyboard;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        keyboard.notifyKeyPressed(1, 3);
    }
}
