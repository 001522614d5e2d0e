/*
 * Introduces step 3 of sign-up. It reports its progress from ProgressStep.STEP3_INTRO and tracks
 * the page view once the view is bound. When the button is tapped, it tracks the click and
 * navigates to the verification mode selection screen.
 */
package fr.mivaro.idn.ui.pages.signup.step3.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.activities.Routes;

import unnamed.BaseSignupFragment;
import unnamed.DateSelectionTracker;
import unnamed.ProgressStep;

public class SignupStep3IntroFragment extends BaseSignupFragment  {

    public DateSelectionTracker analytics = new DateSelectionTracker(10);

    @Override
    public int getProgress() {
        return ProgressStep.STEP3_INTRO.getProgress();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        analytics.trackPageView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signup_step3_intro, container, false);
    }

    @OnClick(R.id.button)
    public void onButtonClicked() {
        // The click is tracked before navigating, so it is recorded as the screen is left.
        analytics.trackButtonClick();
        navigate(Routes.Destination.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION, true);
    }
}
