package unnamed;

import fr.mivaro.idn.ui.components.ResendVerificationView;
import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifViewModel;

/**
 * Follows the sending of the verification e-mail: once sent, the resend button waits for its
 * countdown.
 */
public final class ResendStateObserver extends ViewErrorHandler<EmailVerifFragment, EmailVerifViewModel> {

    public ResendStateObserver(EmailVerifFragment fragment, EmailVerifViewModel viewModel) {
        super(fragment, viewModel);
    }

    @Override
    public final void onPrimaryAction(Response response) {
        ((ResendVerificationView) fragment.contentView.binding.resendView).startCountdown();
    }

    @Override
    public final void onError(Response response) {
        ((ResendVerificationView) fragment.contentView.binding.resendView).showResendButton();
        super.onError(response);
    }
}
