package unnamed;

import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationFragment;
import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationViewModel;

/**
 * Follows the sending of the code again: the status line tells it was sent, a failure shows the
 * error dialog.
 */
public final class ConfirmationStateObserver
        extends ViewErrorHandler<BaseIdVerifModeConfirmationFragment, BaseIdVerifModeConfirmationViewModel> {

    public ConfirmationStateObserver(BaseIdVerifModeConfirmationFragment fragment, BaseIdVerifModeConfirmationFragment host,
                                     BaseIdVerifModeConfirmationViewModel viewModel) {
        super(fragment, viewModel);
    }

    @Override
    public void onPrimaryAction(Response response) {
        viewModel.confirmEvent.setValue(null);
        fragment.resendCount++;
        fragment.statusView.show();
    }

    @Override
    public void onError(Response response) {
        viewModel.confirmEvent.setValue(null);
        super.onError(response);
    }
}
