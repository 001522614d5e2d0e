package unnamed;

import fr.mivaro.idn.core.errors.SecretCodeConfirmationDoesNotMatchError;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationInputViewModel;

/**
 * Saves the secret code off the main thread once the confirmation matches the code first typed,
 * and posts the outcome to the view model's save state.
 */
public final class SaveSecretCodeTask implements Runnable {
    public final SecretCodeCreationInputViewModel viewModel;
    public final String definedCode;
    public final String confirmedCode;

    public SaveSecretCodeTask(SecretCodeCreationInputViewModel viewModel, String definedCode, String confirmedCode) {
        this.viewModel = viewModel;
        this.definedCode = definedCode;
        this.confirmedCode = confirmedCode;
    }

    @Override
    public void run() {
        if (!definedCode.equals(confirmedCode)) {
            viewModel.saveState.postValue(new LoadingState(new SecretCodeConfirmationDoesNotMatchError()));
            return;
        }
        try {
            viewModel.saveSecretCode(confirmedCode);
            viewModel.saveState.postValue(new LoadingState(LoadingState.SUCCESS));
        } catch (Exception e) {
            viewModel.saveState.postValue(new LoadingState(e));
        }
    }
}
