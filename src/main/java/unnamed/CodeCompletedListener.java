package unnamed;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;

/**
 * Listener of a completed code input; the kind tells which screen it serves (12: the SMS code of a
 * re-pairing, checked as soon as it is typed).
 */
public final class CodeCompletedListener implements HiddenCodeInput.OnCodeCompletedListener {
    public final int kind;
    public final Object target;

    public CodeCompletedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCodeCompleted(HiddenCodeInput input) {
        switch (kind) {
            case 12:
            default:
                ((SmsOtpInputFragment) target).submitCode();
                break;
        }
    }
}
