/*
 * Listens for clicks on a numeric keyboard key and sends the keyboard one fixed key notification
 * chosen by its action code.
 */
package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.components.NumericKeyboard;

public final class NumericKeyClickListener implements View.OnClickListener {
    public final int action;
    public final NumericKeyboard keyboard;

    public NumericKeyClickListener(NumericKeyboard keyboard, int action) {
        this.action = action;
        this.keyboard = keyboard;
    }

    public final void onClick(View view) {
        int i = this.action;
        final NumericKeyboard keyboard = this.keyboard;
        switch (i) {
            // Action 0 sends notifyKeyPressed(2, -1). Every other action sends (1, 8).
            case 0:
                keyboard.notifyKeyPressed(2, -1);
                return;
            default:
                keyboard.notifyKeyPressed(1, 8);
                return;
        }
    }
}
