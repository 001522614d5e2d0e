package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.core.errors.VerificationCodeExpiredError;
import fr.mivaro.idn.core.errors.VerificationCodeInvalidError;
import fr.mivaro.idn.ui.components.code.input.CodeInput;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeView;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeViewModel;

/**
 * Follows the check of the SMS code: an accepted code shows its success state for a second, then
 * the user goes on to the next step; an expired or wrong code is shown on the input.
 */
public final class ErrorObserver implements Observer<Response> {
    public final MobileNumberVerifCodeFragment fragment;
    public final MobileNumberVerifCodeViewModel viewModel;

    public ErrorObserver(MobileNumberVerifCodeFragment fragment, MobileNumberVerifCodeViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Response response) {
        if (response == null) {
            return;
        }
        MobileNumberVerifCodeView view = fragment.codeView;
        HiddenCodeInput input = (HiddenCodeInput) view.binding.codeInput;
        switch (response.status) {
            case LOADING:
                fragment.showLoading();
                return;
            case SUCCESS:
                fragment.hideLoading();
                KeyboardUtils.hideKeyboard(fragment);
                input.setState(CodeInput.State.SUCCESS);
                // 16 and 17 are the platform CONFIRM and REJECT haptic constants; flag 2 ignores
                // the user's global haptic setting.
                view.performHapticFeedback(16, 2);
                // The SUCCESS state stays visible for a second before the next step.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (fragment.isAdded()) {
                        try {
                            NavigationHelper.routeToNextStep(fragment.requireActivity(), viewModel, false);
                        } catch (fr.mivaro.idn.core.errors.UnknownError e) {
                            new UnknownErrorDialog(fragment.requireContext(), e).show();
                        }
                    }
                }, 1000L);
                return;
            default:
                fragment.hideLoading();
                if (response.error instanceof VerificationCodeExpiredError) {
                    input.setState(CodeInput.State.ERROR_EXPIRED);
                    view.performHapticFeedback(17, 2);
                } else if (response.error instanceof VerificationCodeInvalidError) {
                    input.setState(CodeInput.State.ERROR_INVALID);
                    view.performHapticFeedback(17, 2);
                } else {
                    new UnknownErrorDialog(fragment.requireContext(), response.error instanceof fr.mivaro.idn.core.errors.UnknownError
                            ? (fr.mivaro.idn.core.errors.UnknownError) response.error : null).show();
                }
        }
    }
}
