package unnamed;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;

/**
 * Callback shared by several screens; kind picks what is done to target.
 */
public final class LreCallback implements SmsCodeReceiver.Listener {
    public final int kind;
    public final Object target;

    public LreCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCodeReceived(String code) {
        switch (kind) {
            case 6:
            default:
                // The activation code read from the SMS fills the input.
                ((HiddenCodeInput) ((ActivationCodeFragment) target).inputView.binding.codeInput).setValue(code);
                return;
        }
    }
}
