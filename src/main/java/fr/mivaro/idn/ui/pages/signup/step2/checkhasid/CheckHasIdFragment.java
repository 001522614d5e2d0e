/*
 * Two-answer signup screen. The yes handler moves to SIGNUP_STEP2_ID_TYPE_SELECTION and the no
 * handler moves to SIGNUP_STEP2_INVALID_ID, both through the base class's navigateTo with the same
 * true flag. The header shows the progress value of STEP2_CHECK_HAS_ID in its progress variant.
 */
package fr.mivaro.idn.ui.pages.signup.step2.checkhasid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.ScreenTracker;
import unnamed.BaseFragment;
import unnamed.NavigableActivity;
import unnamed.ProgressStep;

public class CheckHasIdFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_has_id, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Runs on every view creation, so returning to this screen from the back stack tracks it
        // again.
        new ScreenTracker(9).track();

    }

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setProgress(ProgressStep.STEP2_CHECK_HAS_ID.getProgress());
        header.setVariant(HeaderSecondary.Variant.PROGRESS);
    }

    @OnClick
    public void onYesClicked() {
        navigateTo(NavigableActivity.StepType.SIGNUP_STEP2_ID_TYPE_SELECTION, true);
    }

    @OnClick
    public void onNoClicked() {
        navigateTo(NavigableActivity.StepType.SIGNUP_STEP2_INVALID_ID, true);
    }

}
