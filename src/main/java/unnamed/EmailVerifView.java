package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.ResendVerificationView;

/**
 * The e-mail verification screen: the message naming the address, the mail app button, the resend
 * button, the help link and the link to change the address.
 */
public final class EmailVerifView extends FrameLayout {
    public final Binding binding;

    public EmailVerifView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_email_verification, this);
        binding = new Binding(findViewById(2131362730), findViewById(2131362754), findViewById(2131361939), findViewById(2131362492), findViewById(R.id.change_email_text));
        ((ResendVerificationView) binding.resendView).setCountdownTotalDuration(60000L);
    }

    public static final class Binding {
        public final View messageText;
        public final View helpLink;
        public final View openMailboxButton;
        public final View resendView;
        public final View changeEmailText;

        public Binding(View messageText, View helpLink, View openMailboxButton, View resendView, View changeEmailText) {
            this.messageText = messageText;
            this.helpLink = helpLink;
            this.openMailboxButton = openMailboxButton;
            this.resendView = resendView;
            this.changeEmailText = changeEmailText;
        }
    }
}
