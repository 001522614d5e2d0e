/*
 * Click listener that forwards a key press to a numeric keyboard, picking the key from a value
 * fixed at construction.
 */
package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.components.NumericKeyboard;

/**
 * Forwards a click to the numeric keyboard: selector 0 sends key 0, any other selector sends key 7.
 */
public final class IndexedKeyClickListener implements View.OnClickListener {

    public final int digit;
    public final NumericKeyboard keyboard;

    public IndexedKeyClickListener(NumericKeyboard keypad, int i) {
        this.digit = i;
        this.keyboard = keypad;
    }

    @Override
    public final void onClick(View view) {
        int i = this.digit;
        NumericKeyboard keypad = this.keyboard;
        // Only zero is matched; every other value, e.g. 3, falls to default and sends 7, and the
        // first argument is 1 in both branches.
        switch (i) {
            case 0:
                keypad.notifyKeyPressed(1, 0);
                return;
            default:
                keypad.notifyKeyPressed(1, 7);
                return;
        }
    }
}
