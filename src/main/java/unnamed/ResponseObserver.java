package unnamed;

import fr.mivaro.idn.ui.components.ResendVerificationView;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeViewModel;

/**
 * Follows the sending of the SMS code: once sent, the resend button waits for its countdown.
 */
public final class ResponseObserver extends ViewErrorHandler<MobileNumberVerifCodeFragment, MobileNumberVerifCodeViewModel> {

    public ResponseObserver(MobileNumberVerifCodeFragment fragment, MobileNumberVerifCodeViewModel viewModel) {
        super(fragment, viewModel);
    }

    @Override
    public final void onPrimaryAction(Response response) {
        ((ResendVerificationView) fragment.codeView.binding.resendView).startCountdown();
    }

    @Override
    public final void onError(Response response) {
        ((ResendVerificationView) fragment.codeView.binding.resendView).showResendButton();
        super.onError(response);
    }
}
