package unnamed;

import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationViewModel;

/**
 * Runs a confirmation screen's request off the main thread: kind 0 sends the code again, any
 * other kind reloads the proof.
 */
public final class ConfirmationRunnable implements Runnable {
    public final BaseIdVerifModeConfirmationViewModel viewModel;
    public final int kind;

    public ConfirmationRunnable(BaseIdVerifModeConfirmationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            viewModel.resendCode();
        } else {
            viewModel.reloadProof();
        }
    }
}
