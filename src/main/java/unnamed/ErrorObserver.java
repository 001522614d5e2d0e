package unnamed;

import android.os.Handler;
import android.os.Looper;

import fr.mivaro.idn.core.errors.VerificationCodeExpiredError;
import fr.mivaro.idn.core.errors.VerificationCodeInvalidError;
import fr.mivaro.idn.ui.components.code.input.CodeInput;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeViewModel;

/**
 * Follows the check of the SMS code: an accepted code shows its success state for a second, then
 * the user goes on to the next step; an expired or wrong code is shown on the input.
 */
public final class ErrorObserver extends ViewErrorHandler<MobileNumberVerifCodeFragment, MobileNumberVerifCodeViewModel> {

    public ErrorObserver(MobileNumberVerifCodeFragment fragment, MobileNumberVerifCodeViewModel viewModel) {
        super(fragment, viewModel);
    }

    @Override
    public final void onPrimaryAction(Response response) {
        KeyboardUtils.hideKeyboard(fragment);
        ((HiddenCodeInput) fragment.codeView.binding.codeInput).setState(CodeInput.State.SUCCESS);
        // 16 and 17 are the platform CONFIRM and REJECT haptic constants; flag 2 ignores
        // the user's global haptic setting.
        fragment.codeView.performHapticFeedback(16, 2);
        // The SUCCESS state stays visible for a second before the next step.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (fragment.isAdded()) {
                routeToNextStep(viewModel);
            }
        }, 1000L);
    }

    @Override
    public final void onError(Response response) {
        HiddenCodeInput input = (HiddenCodeInput) fragment.codeView.binding.codeInput;
        if (response.error instanceof VerificationCodeExpiredError) {
            input.setState(CodeInput.State.ERROR_EXPIRED);
            fragment.codeView.performHapticFeedback(17, 2);
        } else if (response.error instanceof VerificationCodeInvalidError) {
            input.setState(CodeInput.State.ERROR_INVALID);
            fragment.codeView.performHapticFeedback(17, 2);
        } else {
            super.onError(response);
        }
    }
}
