package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationFragment;
import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationViewModel;

/**
 * Follows the sending of the code again: the status line tells it was sent, a failure shows the
 * error dialog.
 */
public final class ConfirmationStateObserver implements Observer<Response> {
    public final BaseIdVerifModeConfirmationFragment fragment;
    public final BaseIdVerifModeConfirmationViewModel viewModel;

    public ConfirmationStateObserver(BaseIdVerifModeConfirmationFragment fragment, BaseIdVerifModeConfirmationFragment host,
                                     BaseIdVerifModeConfirmationViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Response response) {
        if (response == null) {
            return;
        }
        if (response.status == Response.Status.LOADING) {
            fragment.showLoading();
            return;
        }
        fragment.hideLoading();
        viewModel.confirmEvent.setValue(null);
        if (response.status == Response.Status.SUCCESS) {
            fragment.resendCount++;
            fragment.statusView.show();
        } else {
            ModesObserver.showError(fragment, response);
        }
    }
}
