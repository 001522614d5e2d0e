package unnamed;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;

/**
 * Listener of the codes read from incoming SMS; the kind tells which screen it serves (10: the SMS
 * code of a re-pairing, written into the code input).
 */
public final class SmsCodeListener implements SmsCodeReceiver.Listener {
    public final int kind;
    public final Object target;

    public SmsCodeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCodeReceived(String code) {
        switch (kind) {
            case 10:
            default:
                ((HiddenCodeInput) ((SmsOtpInputFragment) target).binding.views.codeInput).setValue(code);
                break;
        }
    }
}
