/*
 * Shows the successful identity check screen and moves sign-up on when the user continues.
 * onViewCreated binds the button, tracks the page view and gets a fragment-scoped BaseViewModel.
 * The continue handler hands that view model and the activity to NavigationHelper.routeToNextStep.
 * If routing throws the app's UnknownError, it shows an UnknownErrorDialog instead.
 */
package fr.mivaro.idn.ui.pages.signup.step3.idverifresult.success;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.BaseFragment2;
import unnamed.DateSelectionTracker;
import unnamed.NavigationHelper;

public class IdVerifSuccessFragment extends BaseFragment2 {

    public DateSelectionTracker analytics = new DateSelectionTracker(9, "identite_verifiee", "Activation", "creation_du_Compte_La_Poste");

    public BaseViewModel viewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        analytics.trackPageView();
        // Assigned after binding, but clicks only arrive on the main thread after onViewCreated
        // returns, so the handler sees it set.
        viewModel = new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_id_verif_success, container, false);
    }

    @OnClick(R.id.button)
    public void onClickContinueButton() {
        analytics.trackClick("continuer_onboarding_activation", "Activation", "creation_du_Compte_La_Poste");
        try {
            NavigationHelper.routeToNextStep(this.requireActivity(), viewModel, false);
        } catch (fr.mivaro.idn.core.errors.UnknownError e) {
            new UnknownErrorDialog(this.requireActivity(), e).show();
        }
    }
}
