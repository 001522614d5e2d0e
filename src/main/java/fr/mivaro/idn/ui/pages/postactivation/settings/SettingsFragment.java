/*
 * Runs the settings screen. It builds a SettingsView in code, binds this fragment's click handlers
 * to it, reports the screen to analytics, fills in the user's name from SettingsViewModel and
 * shows or hides the update button from the view model's update status. Most handlers record an
 * analytics click or event and then hand off to NavigationHelper. The change-code button instead
 * opens NewSecretCodeDialog with the shared view model, and the update button records nothing.
 */
package fr.mivaro.idn.ui.pages.postactivation.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.NewSecretCodeDialog;

import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.NavigationHelper;
import unnamed.UpdateStatus;

public class SettingsFragment extends BaseFragment {

    public SettingsViewModel viewModel;
    public SettingsView settingsView;

    public Analytics analytics = new Analytics(7);

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        settingsView = new SettingsView(requireContext());
        return settingsView;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // Only click listeners are attached here; this fragment has no bound fields.
        ButterKnife.bind(this, view);

        analytics.trackScreen();
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);

        String firstName = viewModel.getFirstName();
        String lastName  = viewModel.getLastName();
        // setUserNames reads the first character of each name, so both must be non-empty or it
        // throws.
        settingsView.setUserNames(firstName, lastName);

        // Observes the update status for the view's lifetime. A null value keeps the button
        // hidden.
        viewModel.getUpdateStatus().observe(getViewLifecycleOwner(), value -> {
            // The cast assumes getUpdateStatus emits UpdateStatus.Result values; a value of any
            // other type throws ClassCastException.
            UpdateStatus.Result updateResult = (UpdateStatus.Result) value;
            boolean remoteUpdateAvailable = updateResult != null && updateResult.isUpdateAvailable();
            settingsView.setUpdateVisible(remoteUpdateAvailable);
        });
    }

    @OnClick
    public void onClickNeedHelpButton() {
        analytics.trackClick("besoin_aide");
        NavigationHelper.openUrl(requireActivity(), "https://portal.example/besoin-d-aide");
    }

    @OnClick
    public void onClickLink(View v) {
        // The three link views share this handler and are told apart by id; any other id matches
        // no case and does nothing.
        switch (v.getId()) {
            case R.id.cgu:
                analytics.trackClick("cgu");
                NavigationHelper.openUrl(requireActivity(), "https://portal.example/cgu");
                break;
            case R.id.legals:
                analytics.trackClick("mentions_legales");
                NavigationHelper.openUrl(requireActivity(), "https://portal.example/mentions-legales");
                break;
            case R.id.charte:
                analytics.trackClick("cil");
                NavigationHelper.openUrl(requireActivity(), "https://portal.example/charte-informatique-liberte");
                break;
        }
    }

    @OnClick
    public void onClickDocaposteLogo() {
        analytics.trackClick("tech_trust_doca");
        NavigationHelper.openUrl(requireActivity(), "https://partner.example/marqueur");
    }

    @OnClick
    public void onClickChangeSecretCodeButton() {
        analytics.trackEvent("parametres_code_secret", "Parametres");
        // The dialog receives viewModel, so this needs onViewCreated to have assigned it, which
        // holds because the handlers are bound in that same method.
        NewSecretCodeDialog dialog = new NewSecretCodeDialog(requireActivity(), viewModel);
        dialog.show();
    }

    @OnClick
    public void onClickUpdateAppButton(){
        // Unlike the other handlers, this one records no analytics before leaving.
        NavigationHelper.openPlayStore(requireActivity());
    }

}
