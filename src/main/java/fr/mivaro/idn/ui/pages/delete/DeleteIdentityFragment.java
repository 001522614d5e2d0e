package fr.mivaro.idn.ui.pages.delete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.onboarding.OnboardingActivity;

import unnamed.BaseFragment;
import unnamed.DeleteIdentityViewModel;
import unnamed.Navigator;
import unnamed.Tracker;

/**
 * Screen for confirming identity deletion: offers to create a new identity or defer to onboarding.
 */
public class DeleteIdentityFragment extends BaseFragment {

    public DeleteIdentityViewModel viewModel;

    public Tracker tracker;

    public DeleteIdentityFragment() {
        super();
        this.tracker = new Tracker(3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delete_identity, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // The view model is scoped to this fragment, so it is rebuilt whenever the fragment is
        // recreated.
        viewModel = new ViewModelProvider(this).get(DeleteIdentityViewModel.class);

        tracker.trackScreen();
    }

    /**
     * Wired to the continue button by DeleteIdentityFragment_ViewBinding, behind a debounced
     * listener.
     */
    @OnClick
    public void onCreateIdentityClicked() {

        // The click is tracked before navigating, so it is recorded even if navigation leaves this
        // screen.
        tracker.trackClick(
                "creer_nouvelle_LIN",
                "selfcare",
                "suppression_LIN",
                "confirmation_suppression_LIN"
        );

        // The destination comes from the view model rather than being fixed here.
        Navigator.navigateToRoute(requireActivity(), viewModel.getRoute());

    }

    @OnClick
    public void onLaterClicked() {

        tracker.trackClick(
                "plus_tard",
                "selfcare",
                "suppression_LIN",
                "confirmation_suppression_LIN"
        );
        // The third argument is passed as true here, while the sign-up form passes false for its
        // next step.
        Navigator.navigate(requireActivity(), OnboardingActivity.class, true);

    }
}
