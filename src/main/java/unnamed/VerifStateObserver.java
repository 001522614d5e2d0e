package unnamed;

import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel;

/**
 * Shows the verification modes loaded when the screen opens.
 */
public final class VerifStateObserver extends ModesObserver {
    public VerifStateObserver(ModeSelectionFragment fragment, IdVerifModeSelectionViewModel viewModel) {
        super(fragment, fragment, viewModel);
    }
}
