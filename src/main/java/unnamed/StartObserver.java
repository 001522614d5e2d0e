package unnamed;

import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel;

/**
 * Shows the verification modes reloaded by fetchVerifModes.
 */
public final class StartObserver extends ModesObserver {
    public StartObserver(ModeSelectionFragment fragment, IdVerifModeSelectionViewModel viewModel) {
        super(fragment, fragment, viewModel);
    }
}
