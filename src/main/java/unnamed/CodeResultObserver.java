package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.components.code.input.CodeInput;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;

/**
 * The device is paired with the activation code: the input shows its success and the user goes on
 * to create the secret code.
 */
public final class CodeResultObserver implements Observer<PairingResponse> {
    public final ActivationCodeFragment fragment;
    public final ActivationCodeInputViewModel viewModel;
    public final ActivationCodeTracker tracker;

    public CodeResultObserver(ActivationCodeFragment fragment, ActivationCodeInputViewModel viewModel, ActivationCodeTracker tracker) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.tracker = tracker;
    }

    @Override
    public void onChanged(PairingResponse response) {
        fragment.hideLoading();
        ((HiddenCodeInput) fragment.inputView.binding.codeInput).setState(CodeInput.State.SUCCESS);
        tracker.trackActivated(viewModel.getVerificationMode());
        fragment.navigateTo(NavigableActivity.StepType.PAIRING_SECRET_CODE_CREATION_INTRO, false);
    }
}
