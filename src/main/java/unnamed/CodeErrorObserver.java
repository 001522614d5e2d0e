package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.core.errors.ActivationCodeExpiredError;
import fr.mivaro.idn.core.errors.ActivationCodeInvalidError;
import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.components.code.input.CodeInput;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;

/**
 * The pairing or the new code failed: a wrong or expired code is shown on the input, any other
 * error in a dialog.
 */
public final class CodeErrorObserver implements Observer<Exception> {
    public final ActivationCodeFragment fragment;
    public final ActivationCodeInputViewModel viewModel;

    public CodeErrorObserver(ActivationCodeFragment fragment, ActivationCodeInputViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Exception error) {
        fragment.hideLoading();
        HiddenCodeInput input = (HiddenCodeInput) fragment.inputView.binding.codeInput;
        input.suppressKeys = false;
        if (error instanceof ActivationCodeInvalidError) {
            input.setState(CodeInput.State.ERROR_INVALID);
            fragment.trackActivationFailure();
        } else if (error instanceof ActivationCodeExpiredError) {
            input.setState(CodeInput.State.ERROR_EXPIRED);
            fragment.trackActivationFailure();
        } else {
            new UnknownErrorDialog(fragment.requireContext(), error instanceof UnknownError ? (UnknownError) error : new UnknownError()).show();
        }
    }
}
