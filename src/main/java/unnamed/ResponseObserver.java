package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.components.ResendVerificationView;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeViewModel;

/**
 * Follows the sending of the SMS code: once sent, the resend button waits for its countdown.
 */
public final class ResponseObserver implements Observer<Response> {
    public final MobileNumberVerifCodeFragment fragment;
    public final MobileNumberVerifCodeViewModel viewModel;

    public ResponseObserver(MobileNumberVerifCodeFragment fragment, MobileNumberVerifCodeViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Response response) {
        if (response == null) {
            return;
        }
        switch (response.status) {
            case LOADING:
                fragment.showLoading();
                return;
            case SUCCESS:
                fragment.hideLoading();
                ((ResendVerificationView) fragment.codeView.binding.resendView).startCountdown();
                return;
            default:
                fragment.hideLoading();
                ((ResendVerificationView) fragment.codeView.binding.resendView).showResendButton();
                new UnknownErrorDialog(fragment.requireContext(), response.error instanceof fr.mivaro.idn.core.errors.UnknownError
                        ? (fr.mivaro.idn.core.errors.UnknownError) response.error : null).show();
        }
    }
}
