package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the resend component: the countdown text and the resend button. */
public final class ResendVerificationViewBinding {
    public final ConstraintLayout root;
    public final View countdownText;
    public final View resendButton;

    public ResendVerificationViewBinding(ConstraintLayout root, View countdownText, View resendButton) {
        this.root = root;
        this.countdownText = countdownText;
        this.resendButton = resendButton;
    }
}
