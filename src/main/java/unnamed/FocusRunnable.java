package unnamed;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;

/**
 * Runnable shared by several screens; kind picks what is done to target.
 */
public final class FocusRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FocusRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
            default:
                // The code input takes the focus, so the user can type at once.
                ((HiddenCodeInput) target).requestFocus();
                return;
        }
    }
}
