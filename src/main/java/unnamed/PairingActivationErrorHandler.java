/*
 * Routes pairing activation responses to navigation. Error code 16 returns to the activation code
 * input step. Other errors use ViewModelPresenter's handling, and success asks the navigator to
 * retry.
 */
package unnamed;

import fr.mivaro.idn.ui.pages.signup.step2.pvid.error.PvidErrorViewModel;

public final class PairingActivationErrorHandler extends ViewModelPresenter {
    public final StepNavigator navigator;

    public PairingActivationErrorHandler(StepNavigator navigator, BaseFragment2 baseFragment2, PvidErrorViewModel pvidErrorViewModel) {
        super(baseFragment2, pvidErrorViewModel);
        this.navigator = navigator;
    }

    @Override
    public final void handleError(Response response) {
        int i = response.code;
        // Error code 16 sends the user back to the activation code input step
        if (i == 16) {
            NavigableActivity.StepType stepType = NavigableActivity.StepType.PAIRING_ACTIVATION_CODE_INPUT;
            this.navigator.navigateTo(stepType, false);
            return;
        }
        // Any code other than 16 falls back to the parent's handling.
        super.handleError(response);
    }

    @Override
    public final void handleSuccess(Response response) {
        // The response content is not read on success.
        this.navigator.retry();
    }
}
