package unnamed;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.App;
import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.redirection.PvidPendingLinkViewModel;

/**
 * Follows the request for the video proofing link: a progress while it runs, then the provider's
 * page opened in a Custom Tab, or a message when no link could be had.
 */
public final class PvidObserver implements Observer<Response> {
    public final BaseFragment fragment;
    public final PvidPendingLinkViewModel viewModel;
    public final App app;

    public PvidObserver(BaseFragment fragment, PvidPendingLinkViewModel viewModel, App app) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.app = app;
    }

    @Override
    public void onChanged(Response response) {
        if (response.status == Response.Status.LOADING) {
            fragment.showLoading();
            return;
        }
        fragment.hideLoading();
        if (response.status == Response.Status.SUCCESS) {
            ActivationResult link = (ActivationResult) response.data;
            NavigationHelper.openInCustomTab(fragment.requireContext(), link.url);
        } else {
            Toast.makeText(app, R.string.pvid_pending_link_error, Toast.LENGTH_LONG).show();
        }
    }
}
