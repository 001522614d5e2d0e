/*
 * Shows the introduction to signup step two. It sets the header to the progress variant at this
 * step's value and records a screen view. Its single button logs a tracked click and moves on to
 * document type selection.
 */
package fr.mivaro.idn.ui.pages.signup.step2.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.AnalyticsTracker;
import unnamed.BaseFragment;
import unnamed.NavigableActivity;
import unnamed.ProgressStep;

public class SignupStep2IntroFragment
        extends BaseFragment {
    public final AnalyticsTracker analytics = new AnalyticsTracker(11);

    @Override
    public void configureHeader(HeaderSecondary headerSecondary) {
        headerSecondary.setProgress(ProgressStep.STEP2_INTRO.getProgress());
        headerSecondary.setVariant(HeaderSecondary.Variant.PROGRESS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558673, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Tracking runs in onViewCreated, so it repeats each time the view is rebuilt, for example
        // on return from the back stack.
        analytics.trackScreen();
    }

    @OnClick
    public void onClickButton() {
        analytics.trackClick("continuer_onboarding_scan_pi");
        navigateTo(NavigableActivity.StepType.SIGNUP_STEP2_ID_TYPE_SELECTION, true);
    }
}
