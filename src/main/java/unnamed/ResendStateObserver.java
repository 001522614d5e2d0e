package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.components.ResendVerificationView;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifViewModel;

/**
 * Follows the sending of the verification e-mail: once sent, the resend button waits for its
 * countdown.
 */
public final class ResendStateObserver implements Observer<Response> {
    public final EmailVerifFragment fragment;
    public final EmailVerifViewModel viewModel;

    public ResendStateObserver(EmailVerifFragment fragment, EmailVerifViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Response response) {
        if (response == null) {
            return;
        }
        ResendVerificationView resendView = (ResendVerificationView) fragment.contentView.binding.resendView;
        switch (response.status) {
            case LOADING:
                fragment.showLoading();
                return;
            case SUCCESS:
                fragment.hideLoading();
                resendView.startCountdown();
                return;
            default:
                fragment.hideLoading();
                resendView.showResendButton();
                new UnknownErrorDialog(fragment.requireContext(), response.error instanceof fr.mivaro.idn.core.errors.UnknownError
                        ? (fr.mivaro.idn.core.errors.UnknownError) response.error : null).show();
        }
    }
}
