/*
 * First activation-code step. It shows an intro with the header hidden, records the screen view
 * and, on the next button, opens the code input step. The keyboard is hidden as soon as the view
 * exists.
 */
package fr.mivaro.idn.ui.pages.pairing.activationcode.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.BaseFragment;
import unnamed.FragmentUtils;
import unnamed.IntroTracker;
import unnamed.NavigableActivity;

public class ActivationCodeIntroFragment extends BaseFragment {
    public ActivationCodeIntroFragment() {
    }

    // ==============
    // Analytics
    // ==============

    public final IntroTracker analytics = new IntroTracker(6);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activation_code_intro_fragment, container, false);
        // No fields are bound here; binding only attaches the next-button click.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        analytics.trackScreen("onboarding_code_activation", "Activation", "notifications_et_code_activation");
        FragmentUtils.hideKeyboard(this);
    }

    public void configureHeader(HeaderSecondary header) {
        header.setVisibility(View.GONE);
    }

    @OnClick(R.id.next_button)
    public void onButtonClicked() {
        // Navigation starts before the action is tracked. true is passed, as in the other
        // button-driven moves in this flow; the automatic moves pass false.
        navigateTo(NavigableActivity.StepType.PAIRING_ACTIVATION_CODE_INPUT, true);
        analytics.trackAction();
    }
}
