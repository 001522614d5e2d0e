package fr.mivaro.idn.ui.pages.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.Navigator;

import unnamed.BaseFragment;
import unnamed.Logger3;
import unnamed.NavigationHelper;
import unnamed.NavigationUtils;
import unnamed.OnboardingPageListener;
import unnamed.OnboardingTracker;

public class OnboardingFragment extends BaseFragment {
    public OnboardingViewModel viewModel;
    public OnboardingTracker tracker = new OnboardingTracker();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pager listener is attached before the view is returned, so page changes are seen
        // from the first page on.
        OnboardingView view = new OnboardingView(requireContext());
        view.setPagerListener(new OnboardingPageListener(this));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        new OnboardingFragment_ViewBinding(this, view);

        // Scoped to this fragment, so the view model is kept across configuration changes for as
        // long as the fragment lives.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(OnboardingViewModel.class);
        // Page 0 is reported once, when the view is created.
        tracker.trackPage(0);
        // Once the onboarding is done and the user signed in, the sign-up goes on where it is.
        if (viewModel.appState.onboardingDone && hasSession()) {
            try {
                NavigationHelper.routeToNextStep(requireActivity(), viewModel, false);
            } catch (UnknownError e) {
                Logger3.log(e);
            }
        }
    }

    @OnClick(2131362615)
    public void onClickStartButton() {
        tracker.trackAction("commencer", "onboarding");
        Context context = requireContext();
        // The flag is set before navigating, so the next destination is computed with onboarding
        // already marked done.
        viewModel.appState.onboardingDone = true;
        // The sign-up starts from here: its e-mail step comes back here once (back, or the
        // address verified), and the router goes on from here.
        viewModel.signupFlowState.fromOnboarding = true;
        if (!hasSession()) {
            // No session yet: the user signs in on the partner's page first; its return goes on
            // with the sign-up.
            Navigator.openLoginPage(requireActivity(), fr.mivaro.idn.ui.OnboardingActivity.loginUrl());
            return;
        }
        NavigationUtils.navigateTo(context, viewModel.getNextDestination());
    }

    /** Signed in: a user and a token, as the router reads them. */
    private boolean hasSession() {
        return viewModel.accountRepository.registrationForm != null && viewModel.authRepository.authStore.authToken != null;
    }
}
