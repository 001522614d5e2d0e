package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel;

/**
 * Once the chosen mode is recorded, goes on to that mode's first step; a failure shows the error
 * dialog and the user may choose again.
 */
public final class SelectModeObserver implements Observer<Response> {
    public final ModeSelectionFragment fragment;
    public final IdVerifModeSelectionViewModel viewModel;

    public SelectModeObserver(ModeSelectionFragment fragment, ModeSelectionFragment host, IdVerifModeSelectionViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Response response) {
        if (response == null || response.status == Response.Status.LOADING) {
            return;
        }
        if (response.status != Response.Status.SUCCESS) {
            ModesObserver.showError(fragment, response);
            return;
        }
        // Consumed, so coming back to this screen does not move on again.
        viewModel.selectModeEvent.setValue(null);
        fragment.navigateTo(viewModel.getNextStep(), true);
    }
}
