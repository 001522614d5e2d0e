package unnamed;

import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel;

/**
 * Records the chosen verification mode (POST proof) and posts the new proof on selectModeEvent.
 */
public final class SelectVerifModeTask implements Runnable {
    public final int kind;
    public final IdVerifModeSelectionViewModel viewModel;
    public final VerificationMode mode;

    public SelectVerifModeTask(int kind, IdVerifModeSelectionViewModel viewModel, VerificationMode mode) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            ProofState proof = viewModel.modeRepository.submitProof(mode);
            // Kept for the sign-up host, which reopens on this mode's step.
            viewModel.session.identityData = mode;
            viewModel.selectModeEvent.post(Response.success(proof));
        } catch (Exception e) {
            viewModel.selectModeEvent.post(Response.failure(e));
        }
    }
}
