/*
 * Screen offering two choices, each logged as a click with the same three context values before
 * acting. Continue navigates to the route the view model supplies, and later launches
 * OnboardingActivity. The tracker is built in the constructor, while the view model is fetched in
 * onViewCreated after the button listeners are attached, so both are in place before any click can
 * be handled.
 */
package fr.mivaro.idn.ui.pages.delete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.onboarding.OnboardingActivity;

import unnamed.BaseFragment;
import unnamed.NavigationHelper;
import unnamed.NavigationUtils;

public class DeleteIdentityFragment extends BaseFragment {

    public DeleteIdentityViewModel viewModel;

    public DeleteIdentityTracker tracker;

    public DeleteIdentityFragment() {
        super();
        this.tracker = new DeleteIdentityTracker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delete_identity, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Builds the binding by hand; its constructor looks up both buttons and attaches their
        // click listeners, throwing if either id is missing from the inflated view.
        new DeleteIdentityFragment_ViewBinding(this, view);

        // Scoped to this fragment, so the same view model instance survives configuration changes
        // while the fragment lives.
        viewModel = new ViewModelProvider(this).get(DeleteIdentityViewModel.class);

        // Runs on each view creation, so the screen is tracked again whenever the view is rebuilt.
        tracker.trackScreen();
    }

    @OnClick(R.id.continue_button)
    public void onCreateIdentityClicked() {

        tracker.trackClick(
                "creer_nouvelle_LIN",
                "selfcare",
                "suppression_LIN",
                "confirmation_suppression_LIN"
        );

        // The destination comes from the view model rather than a fixed class, so it is decided
        // there.
        NavigationUtils.navigateTo(requireActivity(), viewModel.getRoute());

    }

    @OnClick(R.id.later_button)
    public void onLaterClicked() {

        tracker.trackClick(
                "plus_tard",
                "selfcare",
                "suppression_LIN",
                "confirmation_suppression_LIN"
        );
        // Onboarding replaces the whole task.
        NavigationHelper.launchActivity(requireActivity(), OnboardingActivity.class, null, true);

    }
}
