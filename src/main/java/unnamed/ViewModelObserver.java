package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Follows the partner account's creation on its page: the progress while it runs, then the
 * account creation closes once the account exists, or the error is shown.
 */
public final class ViewModelObserver extends ViewErrorHandler<BaseFragment, LaPosteAccountCreationPasswordViewModel> {
    public final Fragment host;

    public ViewModelObserver(BaseFragment page, Fragment host, LaPosteAccountCreationPasswordViewModel viewModel) {
        super(page, viewModel);
        this.host = host;
    }

    @Override
    public void onPrimaryAction(Response response) {
        // Handled once: a page shown again doesn't replay the outcome.
        viewModel.result.setValue(null);
        host.requireActivity().finish();
    }

    @Override
    public void onError(Response response) {
        viewModel.result.setValue(null);
        super.onError(response);
    }
}
