/*
 * Shows the identity summary of signup step 2 and lets the user confirm or go back to edit.
 * onViewCreated takes the activity-scoped IdentitySummaryViewModel, observes its state and fills
 * the summary body from its identity. Confirming sets the state to loading and submits the
 * identity on a background thread; editing closes the activity.
 */
package fr.mivaro.idn.ui.pages.signup.step2.identitysummary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.BaseFragment;
import unnamed.IdentitySummaryObserver;
import unnamed.IdentitySummaryTracker;
import unnamed.IdentitySummaryViewModel;
import unnamed.ProgressStep;
import unnamed.RequestState;
import unnamed.StringBuilders;
import unnamed.SubmitIdentityTask;

public class IdentitySummaryFragment extends BaseFragment {

    public IdentitySummaryView view;
    public IdentitySummaryViewModel viewModel;
    public IdentitySummaryTracker tracker = new IdentitySummaryTracker(10);

    @Override
    public void configureHeader(HeaderSecondary headerSecondary) {
        headerSecondary.setProgress(ProgressStep.STEP2_IDENTITY_SUMMARY.progress);
    }

    @OnClick
    public void onConfirmClick() {
        this.tracker.trackClick("confirmer_saisie_manuelle", "scan_de_la_PI", "validation_saisie_manuelle");
        IdentitySummaryViewModel summaryViewModel = this.viewModel;
        // Loading is set before the thread starts, and the IdentitySummaryObserver watching state
        // handles what follows.
        summaryViewModel.state.k(RequestState.loading());

        new Thread(new SubmitIdentityTask(summaryViewModel)).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.view = new IdentitySummaryView(requireContext());

        return view;
    }

    @OnClick
    public void onEditClick() {
        this.tracker.trackClick("modifier_saisie_manuelle", "scan_de_la_PI", "validation_saisie_manuelle");
        // Finishing the whole activity, rather than navigating inside it, takes the user out of
        // the summary.
        requireActivity().finish();
    }

    @Override
    public void onViewCreated(View view2, Bundle savedInstanceState) {
        super.onViewCreated(view2, savedInstanceState);
        ButterKnife.bind(this, view2);
        this.tracker.trackScreen();
        this.viewModel = new ViewModelProvider(requireActivity()).get(IdentitySummaryViewModel.class);
        this.viewModel.state.observe(getViewLifecycleOwner(), new IdentitySummaryObserver(this, this, this.viewModel));
        this.view.identitySummaryBody.setView(this.viewModel.identity.identityDocument);
        // The place is the picked city as label and dep, so label Lyon with dep 69 gives "Lyon -
        // 69", or the typed birthCityName when no city was picked, then joined through " / " with
        // the country label; birthCountry must be non-null.
        this.view.identitySummaryBody.setBirthPlace(StringBuilders.builderOf(this.viewModel.identity.birthCity != null ? this.viewModel.identity.birthCity.label + " - " + this.viewModel.identity.birthCity.dep : this.viewModel.identity.birthCityName, " / ").append(this.viewModel.identity.birthCountry.label).toString());
        this.view.identitySummaryBody.setNationality(this.viewModel.identity.nationality);
        this.view.identitySummaryBody.setAllFirstNames(this.viewModel.identity.allFirstNames);
    }

}
