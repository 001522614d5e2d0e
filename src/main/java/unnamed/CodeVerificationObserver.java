package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationViewModel;

/**
 * Follows the proof reloaded when the screen comes back: once the verification has moved on
 * (the identity was checked, or the proof was dropped), the router shows the step that follows.
 */
public final class CodeVerificationObserver implements Observer<Response> {
    public final BaseFragment fragment;
    public final BaseIdVerifModeConfirmationViewModel viewModel;

    public CodeVerificationObserver(BaseFragment fragment, BaseIdVerifModeConfirmationViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Response response) {
        if (response == null || response.status != Response.Status.SUCCESS) {
            return;
        }
        ProofState proof = (ProofState) response.data;
        if (proof == null || proof.isPrestationInProcess() || "prestationNotInitialised".equals(proof.simplifiedState)) {
            return;
        }
        viewModel.codeVerification.setValue(null);
        try {
            NavigationHelper.routeToNextStep(fragment.requireActivity(), viewModel, false);
        } catch (fr.mivaro.idn.core.errors.UnknownError e) {
            new UnknownErrorDialog(fragment.requireContext(), e).show();
        }
    }
}
