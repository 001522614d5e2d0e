package unnamed;

import fr.mivaro.idn.ui.pages.signup.step2.pvid.birthplace.PvidBirthplaceViewModel;

/**
 * Follows the sending of the confirmed birthplace of the PVID step: once sent, the flow goes on
 * to its next step.
 */
public final class SaveRestorePresenter extends ViewErrorHandler<PvidBirthplaceFragment, PvidBirthplaceViewModel> {

    public SaveRestorePresenter(PvidBirthplaceFragment fragment, PvidBirthplaceFragment host, PvidBirthplaceViewModel viewModel) {
        super(fragment, viewModel);
    }

    @Override
    public void onPrimaryAction(Response response) {
        // Consumed, so coming back to this screen does not move on again.
        viewModel.loadingEvent.setValue(null);
        routeToNextStep(viewModel);
    }
}
