/*
 * Shows the failed identity check screen and lets the user retry. The page view is tracked once
 * the view is bound. The retry button restarts sign-up in SignupStep2Activity, opening directly on
 * the verification mode selection step, and then closes the current activity.
 */
package fr.mivaro.idn.ui.pages.signup.step3.idverifresult.error;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity;

import unnamed.BaseFragment2;
import unnamed.ErrorTracker;
import unnamed.NavigableActivity;

public class IdVerifErrorFragment extends BaseFragment2 {

    public ErrorTracker analytics = new ErrorTracker(12);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        analytics.trackPageView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_id_verif_error, container, false);
    }

    @OnClick(R.id.button)
    public void onClickRetryButton() {
        analytics.trackClick("recommencer_verification_identite", "Espace personnel");
        Activity activity = requireActivity();
        NavigableActivity.StepType destination = NavigableActivity.StepType.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION;
        // Restart the sign-up activity on the mode selection screen
        Intent intent = new Intent(activity, SignupStep2Activity.class);
        // The Bundle cast selects the putExtra overload that takes a Bundle, since a bare null
        // would match several overloads.
        intent.putExtra("fr.mivaro.idn.ui.activities.ARG_FRAGMENT_ARGS", (Bundle) null);
        // StepType is an enum, so this call uses the Serializable overload of putExtra.
        intent.putExtra("fr.mivaro.idn.ui.activities.ARG_INITIAL_FRAGMENT", destination);
        activity.startActivity(intent);
        // Finishing removes the error screen from the back stack, so going back from the new
        // activity does not return here.
        activity.finish();
    }
}
