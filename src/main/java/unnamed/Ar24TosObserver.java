package unnamed;

import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosFragment;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosViewModel;

/**
 * Follows the sending of the registered e-mail: once sent, the confirmation screen tells the user
 * to open it.
 */
public final class Ar24TosObserver extends ViewErrorHandler<Ar24TosFragment, Ar24TosViewModel> {

    public Ar24TosObserver(Ar24TosFragment fragment, Ar24TosFragment host, Ar24TosViewModel viewModel) {
        super(fragment, viewModel);
    }

    @Override
    public void onPrimaryAction(Response response) {
        // Consumed, so coming back to this screen does not move on again.
        viewModel.tosEvent.setValue(null);
        fragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_AR24_CONFIRMATION, true);
    }
}
