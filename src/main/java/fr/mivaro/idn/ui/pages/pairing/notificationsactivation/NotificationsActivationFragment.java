/*
 * Pairing step that asks for permission to post notifications, then routes on. The permission
 * launcher is registered in onCreate, because the Activity Result API allows registration only
 * before the fragment is started. The system prompt opens when the view is created, if the helper
 * says a request is possible. onResume re-checks the same condition each time the screen returns.
 * While a request is still possible it tracks the screen; otherwise it goes to the activation-code
 * intro on a first pairing, or straight to secret-code creation.
 */
package fr.mivaro.idn.ui.pages.pairing.notificationsactivation;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.pairing.PairingViewModel;

import unnamed.AnalyticsTracker;
import unnamed.BaseFragment;
import unnamed.ClickDispatcher;
import unnamed.NavigableActivity;
import unnamed.PairingStep;
import unnamed.SettingsNavigator;
import unnamed.TaggedCallback;

public class NotificationsActivationFragment extends BaseFragment {
    // ==============
    // ViewModels
    // ==============

    public PairingViewModel viewModel;

    // ==============
    // Analytics
    // ==============

    public final AnalyticsTracker analytics = new AnalyticsTracker(3);

    /** Asks the system for the notifications; the answer is stored for the routing. */
    public ActivityResultLauncher<String> notificationPermissionLauncher;

    public NotificationsActivationFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TaggedCallback receives the grant result. Registering later than this, once started,
        // would throw.
        notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new TaggedCallback(11, this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_activation_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so it is a separate instance from view models obtained with
        // other owners.
        viewModel = new ViewModelProvider(this).get(PairingViewModel.class);
        // "Later" stores that the request was seen and routes on with notifications left off.
        view.findViewById(R.id.later_button).setOnClickListener(new ClickDispatcher(14, this));
        // Because this runs in onViewCreated, a recreated view prompts again whenever the helper
        // still allows a request.
        if (viewModel.notificationHelper.canRequestActivation()) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the settings screen re-evaluates the helper
        // and can navigate away without a button press.
        if (viewModel.notificationHelper.canRequestActivation()) {
            analytics.trackScreen("onboarding_activation_notifications", "Activation", "notifications_et_code_activation");
        } else if (viewModel.pairingType() == PairingStep.FIRST_PAIRING) {
            navigateTo(NavigableActivity.StepType.PAIRING_ACTIVATION_CODE_INTRO, false);
        } else {
            navigateTo(NavigableActivity.StepType.PAIRING_SECRET_CODE_CREATION_INTRO, false);
        }
    }

    public void configureHeader(HeaderSecondary header) {
        header.setVisibility(View.GONE);
    }

    @OnClick(R.id.next_button)
    public void onButtonClicked() {
        // Opens the system notification settings. The user's choice there is picked up by the
        // onResume check on return.
        SettingsNavigator.openNotificationSettings(requireActivity());
        analytics.trackClick("allez_dans_les_reglages", "Activation", "notifications_et_code_activation");
    }
}
