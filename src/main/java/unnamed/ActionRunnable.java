package unnamed;

import fr.mivaro.idn.ui.pages.signup.step2.identitysummary.IdentitySummaryViewModel;

/**
 * Work a screen runs off the main thread: kind picks the work, and target must be of the type that
 * case casts to.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7: {
                // "Modifier" on the PVID summary: the identity read by the video cannot be edited, so
                // its proof is dropped and, on success, the user chooses a verification mode again.
                IdentitySummaryViewModel viewModel = (IdentitySummaryViewModel) target;
                try {
                    viewModel.service.deleteProof(viewModel.authRepository.authStore.authToken.userId);
                    viewModel.verificationEvent.post(Response.success());
                } catch (Exception e) {
                    viewModel.verificationEvent.post(Response.failure(e));
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown action " + kind);
        }
    }
}
