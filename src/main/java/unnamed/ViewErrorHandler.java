package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.utils.BaseViewModel;

/**
 * Follows a page's request: the loader shows while it runs, then a success goes to
 * onPrimaryAction and a failure to onError, which by default shows the unknown error dialog.
 */
public abstract class ViewErrorHandler<F extends BaseFragment, M> implements Observer<Response> {
    public final F fragment;
    public final M viewModel;

    public ViewErrorHandler(F fragment, M viewModel) {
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
        ModesObserver.showError(fragment, response);
    }

    /** Goes on to the step after this one; a step the router cannot tell shows the error dialog. */
    public void routeToNextStep(BaseViewModel viewModel) {
        try {
            NavigationHelper.routeToNextStep(fragment.requireActivity(), viewModel, false);
        } catch (fr.mivaro.idn.core.errors.UnknownError e) {
            new UnknownErrorDialog(fragment.requireContext(), e).show();
        }
    }
}
