package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosFragment;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosViewModel;

/**
 * Follows the sending of the registered e-mail: once sent, the confirmation screen tells the user
 * to open it.
 */
public final class Ar24TosObserver implements Observer<Response> {
    public final Ar24TosFragment fragment;
    public final Ar24TosViewModel viewModel;

    public Ar24TosObserver(Ar24TosFragment fragment, Ar24TosFragment host, Ar24TosViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Response response) {
        if (response == null) {
            return;
        }
        if (response.status == Response.Status.LOADING) {
            fragment.showLoading();
            return;
        }
        fragment.hideLoading();
        if (response.status != Response.Status.SUCCESS) {
            ModesObserver.showError(fragment, response);
            return;
        }
        // Consumed, so coming back to this screen does not move on again.
        viewModel.tosEvent.setValue(null);
        fragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_AR24_CONFIRMATION, true);
    }
}
