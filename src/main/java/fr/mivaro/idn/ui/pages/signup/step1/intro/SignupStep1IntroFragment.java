/*
 * Shows the intro for the first signup step. The fragment inflates its layout, binds the continue
 * click, and logs both a view event and a screen event. It sets a progress header with no back
 * button. Continuing logs a named event before navigating to the mobile number verification route.
 */
package fr.mivaro.idn.ui.pages.signup.step1.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.activities.Routes;
import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.BaseFragment;
import unnamed.ProgressStep;
import unnamed.ScreenTracker;
import unnamed.Step1Tracker;

public class SignupStep1IntroFragment extends BaseFragment {

    public Step1Tracker tracker = new Step1Tracker(9);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(2131558662, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind views
        ButterKnife.bind(this, view);

        tracker.trackView();
        ScreenTracker.trackScreen(this);
    }

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setBackButtonVisible(false);
        // The progress value is read from the STEP1_INTRO entry rather than being set here.
        header.setProgress(ProgressStep.STEP1_INTRO.progress);
        header.setVariant(HeaderSecondary.Variant.PROGRESS);
    }

    @OnClick
    public void onClickContinueButton() {
        tracker.trackEvent("continuer_onboarding_verification_numero_mobile", "inscription", "verification_numero_mobile");

        navigate(Routes.Destination.SIGNUP_STEP1_MOBILE_NUMBER_VERIF_NUMBER, true);
    }

}
