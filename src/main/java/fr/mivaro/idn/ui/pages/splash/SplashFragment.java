package fr.mivaro.idn.ui.pages.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import fr.mivaro.idn.R;
import fr.mivaro.idn.core.errors.UnknownError;

import unnamed.BaseFragment;
import unnamed.NavigationHelper;
import unnamed.PvidNavigator;
import unnamed.Response;
import unnamed.ViewModelFactory;

/**
 * The launch step: a progress indicator while the session loads, then the router picks the
 * screen; when the user could not be loaded, a dialog offers to try again.
 */
public class SplashFragment extends BaseFragment {
    public SplashViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelFactory(this).get(SplashViewModel.class);
        viewModel.events.observe(getViewLifecycleOwner(), this::onEvent);
        new Thread(viewModel::load).start();
    }

    public void onEvent(Response response) {
        if (response.status != Response.Status.SUCCESS) {
            int message = response.status == Response.Status.NO_INTERNET ? R.string.splash_error_no_internet : R.string.splash_error;
            new SplashErrorDialog(requireContext(), message, () -> new Thread(viewModel::load).start()).show();
            return;
        }
        try {
            NavigationHelper.routeToNextStep(requireActivity(), viewModel, false);
        } catch (UnknownError e) {
            PvidNavigator.showUnknownError(requireActivity(), e);
        }
    }
}
