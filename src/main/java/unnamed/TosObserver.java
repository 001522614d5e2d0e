package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.pages.signup.tos.TosViewModel;

/**
 * Follows the acceptance of the terms: once accepted, the user goes on to the next step.
 */
public final class TosObserver implements Observer<Response> {
    public final TosFragment fragment;
    public final BaseFragment2 host;
    public final TosViewModel viewModel;

    public TosObserver(TosFragment fragment, BaseFragment2 host, TosViewModel viewModel) {
        this.fragment = fragment;
        this.host = host;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Response response) {
        if (response == null) {
            return;
        }
        switch (response.status) {
            case LOADING:
                host.showLoading();
                return;
            case SUCCESS:
                host.hideLoading();
                try {
                    NavigationHelper.routeToNextStep(fragment.requireActivity(), viewModel, false);
                } catch (fr.mivaro.idn.core.errors.UnknownError e) {
                    new UnknownErrorDialog(fragment.requireContext(), e).show();
                }
                return;
            default:
                host.hideLoading();
                new UnknownErrorDialog(fragment.requireContext(), response.error instanceof fr.mivaro.idn.core.errors.UnknownError
                        ? (fr.mivaro.idn.core.errors.UnknownError) response.error : null).show();
        }
    }
}
