package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;

/**
 * Follows a page's request: the loader shows while it runs, then a success goes to
 * onPrimaryAction and a failure to onError, which by default shows the unknown error dialog.
 */
public abstract class ViewErrorHandler implements Observer<Response> {
    public final BaseFragment fragment;
    public final Object viewModel;

    public ViewErrorHandler(BaseFragment fragment, Object viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Response response) {
        if (response == null) {
            return;
        }
        switch (response.status) {
            case LOADING:
                fragment.showLoading();
                return;
            case SUCCESS:
                fragment.hideLoading();
                onPrimaryAction(response);
                return;
            default:
                fragment.hideLoading();
                onError(response);
        }
    }

    public abstract void onPrimaryAction(Response response);

    public void onError(Response response) {
        new UnknownErrorDialog(fragment.requireContext(), response.error instanceof fr.mivaro.idn.core.errors.UnknownError
                ? (fr.mivaro.idn.core.errors.UnknownError) response.error : null).show();
    }
}
