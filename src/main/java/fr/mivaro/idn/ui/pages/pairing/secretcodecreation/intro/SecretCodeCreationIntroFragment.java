/*
 * Shows the intro screen that comes before secret code creation during pairing. On view creation
 * it reads the pairing type from the PairingViewModel, wraps it in a SecretCodeTracker kept in
 * viewModel, and reports a screen name chosen by that type. The button click, wired through
 * ButterKnife, reports a matching action name with the same tracker and then moves to the secret
 * code input step. The tracker is set only in onViewCreated, so the click handler depends on the
 * view having been created first.
 */
package fr.mivaro.idn.ui.pages.pairing.secretcodecreation.intro;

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
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.pairing.PairingViewModel;

import unnamed.NavigableActivity;
import unnamed.PairingStep;
import unnamed.SecondaryHeaderFragment;
import unnamed.SecretCodeTracker;

public class SecretCodeCreationIntroFragment extends SecondaryHeaderFragment {

    /**
     * Set in onViewCreated and read by onButtonClicked, where its pairingMode decides which action
     * name is sent.
     */
    public SecretCodeTracker viewModel;

    @OnClick(R.id.create_secret_button)
    public void onButtonClicked() {
        String gestureName;
        // Each pairing type maps to its own action name; for example, FORGOT_SECRET_CODE sends the
        // forgotten-code variant, and a type not listed falls to the default branch.
        switch (viewModel.pairingMode) {
            case REPAIRING:
                gestureName = "continuer_code_secret_reappairage";
                break;
            case FORGOT_SECRET_CODE:
                gestureName = "continuer_code_secret_reappairage_code_oublie";
                break;
            case FIRST_PAIRING:
                gestureName = "continuer_code_secret";
                break;
            default:
                gestureName = "";
                break;
        }
        viewModel.trackAction(gestureName, viewModel.getLevel(), "code_secret");
        navigateTo(NavigableActivity.StepType.PAIRING_SECRET_CODE_CREATION_INPUT, true);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.pairing_secret_code_creation_intro_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    // ================================
    // Header
    // ================================

    @Override
    public void configureHeader(final HeaderSecondary headerSecondary) {
        headerSecondary.setVisibility(View.GONE);
    }

    // ================================
    // Lifecycle
    // ================================



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModelProvider is scoped to this fragment, so the PairingViewModel it returns is
        // the one tied to this fragment's store.
        PairingStep pairingMode = new ViewModelProvider(this).get(PairingViewModel.class).pairingType();
        viewModel = new SecretCodeTracker(pairingMode);
        String screenName;
        // Mirrors the click mapping: the same pairing type picks the screen name, so REPAIRING
        // yields the re-pairing screen and FIRST_PAIRING the plain one.
        switch (pairingMode) {
            case REPAIRING:
                screenName = "onboarding_creation_code_secret_reappairage";
                break;
            case FORGOT_SECRET_CODE:
                screenName = "onboarding_creation_code_secret_reappairage_code_oublie";
                break;
            case FIRST_PAIRING:
                screenName = "onboarding_creation_code_secret";
                break;
            default:
                screenName = "";
                break;
        }
        viewModel.trackScreen(screenName, viewModel.getLevel(), "code_secret");
    }
}
