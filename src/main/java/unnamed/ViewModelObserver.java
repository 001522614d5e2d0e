package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

/**
 * Follows the partner account's creation on its page: the progress while it runs, then the
 * account creation closes once the account exists, or the error is shown.
 */
public final class ViewModelObserver implements Observer<Response> {
    public final BaseFragment page;
    public final Fragment host;
    public final LaPosteAccountCreationPasswordViewModel viewModel;

    public ViewModelObserver(BaseFragment page, Fragment host, LaPosteAccountCreationPasswordViewModel viewModel) {
        this.page = page;
        this.host = host;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Response response) {
        if (response == null) {
            return;
        }
        if (response.status == Response.Status.LOADING) {
            page.showLoading();
            return;
        }
        page.hideLoading();
        // Handled once: a page shown again doesn't replay the outcome.
        viewModel.result.setValue(null);
        if (response.status == Response.Status.SUCCESS) {
            host.requireActivity().finish();
        } else {
            ModesObserver.showError(page, response);
        }
    }
}
