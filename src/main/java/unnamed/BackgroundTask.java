package unnamed;

import fr.mivaro.idn.ui.pages.signup.step2.pvid.activationcode.PvidActivationCodeCreationViewModel;

/**
 * Work a screen runs off the main thread with one argument: kind picks the work, target and
 * argument must be of the types that case casts to.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public BackgroundTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                // The activation code chosen before the video check is created for the user and
                // kept for the pairing that follows the check.
                PvidActivationCodeCreationViewModel viewModel = (PvidActivationCodeCreationViewModel) target;
                try {
                    ActivationCode created = viewModel.pvidService.fetchStatus((String) argument);
                    viewModel.pvidService.setToken(created);
                    viewModel.activationCodeState.post(created);
                    viewModel.creationState.post(new LoadingState(LoadingState.SUCCESS));
                } catch (Exception e) {
                    viewModel.creationState.post(new LoadingState(e));
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown task " + kind);
        }
    }
}
