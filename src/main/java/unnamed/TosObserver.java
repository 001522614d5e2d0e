package unnamed;

import fr.mivaro.idn.ui.pages.signup.tos.TosViewModel;

/**
 * Follows the acceptance of the terms: once accepted, the user goes on to the next step.
 */
public final class TosObserver extends ViewErrorHandler<BaseFragment2, TosViewModel> {

    public TosObserver(TosFragment fragment, BaseFragment2 host, TosViewModel viewModel) {
        super(host, viewModel);
    }

    @Override
    public final void onPrimaryAction(Response response) {
        routeToNextStep(viewModel);
    }
}
