package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.components.code.input.CodeInput;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;

/**
 * Follows the check of a typed activation code (0 pending, 100 accepted, 20 invalid, 22 expired,
 * anything else a failure): an accepted code pairs the device with it; a wrong or expired one is
 * shown on the input, where typing starts again.
 */
public final class CodeValidityObserver implements Observer<ApiErrorResult> {
    public final ActivationCodeFragment fragment;
    public final ActivationCodeInputViewModel viewModel;
    public final ActivationCodeTracker tracker;

    public CodeValidityObserver(ActivationCodeFragment fragment, ActivationCodeInputViewModel viewModel, ActivationCodeTracker tracker) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.tracker = tracker;
    }

    @Override
    public void onChanged(ApiErrorResult result) {
        if (result == null) {
            return;
        }
        if (result.code == 0) {
            fragment.showLoading();
            return;
        }
        HiddenCodeInput input = (HiddenCodeInput) fragment.inputView.binding.codeInput;
        if (result.code == 100) {
            // The code stays on the input; pairing keeps the loader until its result.
            String code = input.getValue();
            new Thread(() -> viewModel.pair(code)).start();
            return;
        }
        fragment.hideLoading();
        input.suppressKeys = false;
        if (result.code == 20) {
            input.setState(CodeInput.State.ERROR_INVALID);
            fragment.trackActivationFailure();
        } else if (result.code == 22) {
            input.setState(CodeInput.State.ERROR_EXPIRED);
            fragment.trackActivationFailure();
        } else {
            ModesObserver.showError(fragment, result);
        }
    }
}
