package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import fr.mivaro.idn.R;

/**
 * The SMS code screen of a re-pairing: the message with the masked number, the code input, the
 * resend button and the button that checks the code.
 */
public final class SmsOtpInputView extends LinearLayout {
    public final Views views;

    /** The views the screen reads and listens to. */
    public static final class Views {
        public final View messageText;
        public final View codeInput;
        public final View resendButton;
        public final View actionButton;

        Views(View root) {
            messageText = root.findViewById(R.id.sms_otp_message);
            codeInput = root.findViewById(R.id.sms_otp_code);
            resendButton = root.findViewById(R.id.sms_otp_resend);
            actionButton = root.findViewById(R.id.sms_otp_validate);
        }
    }

    public SmsOtpInputView(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.pairing_sms_otp_input, this, true);
        views = new Views(root);
    }
}
