package unnamed;

import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel;

/**
 * Loads the verification modes the user may choose (GET verificationModes) into startEvent.
 */
public final class FetchVerifModesTask implements Runnable {
    public final int kind;
    public final IdVerifModeSelectionViewModel viewModel;

    public FetchVerifModesTask(int kind, IdVerifModeSelectionViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        try {
            viewModel.startEvent.post(Response.success(viewModel.modeRepository.getVerificationModes()));
        } catch (Exception e) {
            viewModel.startEvent.post(Response.failure(e));
        }
    }
}
