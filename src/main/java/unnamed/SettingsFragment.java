/*
 * Settings screen fragment whose view is built in code. onViewCreated records a screen view, fills
 * in the user's name from stored preferences, shows or hides the update row from remote config
 * (now and on later changes), and attaches a click listener to each row. onResume casts the host
 * to PostActivationActivity to change its navigation bar layout, so only that activity can host
 * this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;
import fr.mivaro.idn.ui.pages.postactivation.settings.SettingsViewModel;

public class SettingsFragment extends HiltFragmentBase {
    public final PageTracker tracker;
    public SettingsViewModel viewModel;
    public SettingsPanelView binding;
    /**
     * 0 equals View.VISIBLE, so this value shows the update row.
     */
    public final static int DEFAULT_VALUE = 0;

    public SettingsFragment() {
        super(2);
        this.tracker = new PageTracker();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is also kept in binding so that onViewCreated can reach its child rows.
        binding = new SettingsPanelView(this.requireContext());
        return binding;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        ((PostActivationActivity) this.requireActivity()).applyNavBarLayout(false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int visibility;
        AnalyticsTracker.trackScreen("parametres", "Parametres");
        // viewModel must be set before the reads below, which go through its repository.
        this.viewModel = new ViewModelFactory(this).get(SettingsViewModel.class);
        SettingsPanelView binding = this.binding;
        // A missing or empty name becomes "", so the label never shows null; if both names are
        // missing it shows a single space.
        String firstName = this.viewModel.repository.preferences.getString("USER_FIRST_NAME", null);
        if (TextUtils.isEmpty(firstName)) {
            firstName = "";
        }
        String lastName = viewModel.repository.preferences.getString("USER_LAST_NAME", null);
        if (TextUtils.isEmpty(lastName)) {
            lastName = "";
        }
        binding.binding.nameText.setText(String.format("%s %s", firstName, lastName));
        SettingsViewModel settingsViewModel = this.viewModel;
        AppRemoteConfig appRemoteConfig = settingsViewModel.configSource.getConfig().getValue();
        // Activation state is read once for this first check; the observer reads it again each
        // time the config changes.
        boolean activated = settingsViewModel.repository.isActivated();
        SettingsPanelView binding2 = this.binding;
        // The update item stays hidden while the config
        // value is null, or when isOptionalUpdate is false for the current activation state.
        if (appRemoteConfig != null && appRemoteConfig.isOptionalUpdate(activated)) {
            visibility = DEFAULT_VALUE;
        } else {
            visibility = View.GONE;
        }
        binding2.binding.updateItem.setVisibility(visibility);
        // A configuration that arrives later shows or hides the item the same way.
        settingsViewModel.configSource.getConfig().observe(getViewLifecycleOwner(), config -> binding2.binding.updateItem.setVisibility(
                config != null && config.isOptionalUpdate(settingsViewModel.repository.isActivated()) ? DEFAULT_VALUE : View.GONE));
        // Each row's click is a case of a shared dispatcher that acts on this fragment.
        this.binding.binding.updateItem.setOnClickListener(new CancelClickListener(19, this));
        // A class can appear with different codes, such as IntClickListener with 16 for contact
        // and 15 for accessibility, so the code decides the action.
        this.binding.binding.aboutItem.setOnClickListener(new IndexClickListener(17, this));
        this.binding.binding.contactItem.setOnClickListener(new IntClickListener(16, this));
        this.binding.binding.cguItem.setOnClickListener(new ClickHandler2(16, this));
        this.binding.binding.charterItem.setOnClickListener(new ClickHandler3(17, this));
        this.binding.binding.accessibilityItem.setOnClickListener(new IntClickListener(15, this));
        this.binding.binding.deleteItem.setOnClickListener(new ClickDispatcher(17, this));
        this.binding.binding.trustLogo.setOnClickListener(new ClickHandler2(17, this));
    }
}
