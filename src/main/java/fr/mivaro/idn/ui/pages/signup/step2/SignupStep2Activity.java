/*
 * Picks the first step of the second sign-up stage from the verification mode saved in the shared
 * sign-up flow state. It shows that step once the header is set up and a back stack listener is
 * attached.
 */
package fr.mivaro.idn.ui.pages.signup.step2;

import android.os.Bundle;

import fr.mivaro.idn.ui.activities.HeaderSecondaryActivity;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.BackStackListener;
import unnamed.NavigableActivity;
import unnamed.VerificationMode;
import unnamed.ViewModelFactory;

public class SignupStep2Activity extends HeaderSecondaryActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader(headerSecondary);

        var manager = getSupportFragmentManager();

        // Registered before the step is shown, so back stack changes from then on reach the
        // listener.
        manager.addOnBackStackChangedListener(new BackStackListener(this));

        var viewModel = new ViewModelFactory(this).get(BaseViewModel.class);

        VerificationMode savedVerificationMode = viewModel.signupFlowState.identityData;

        // When no mode has been saved, the flow starts with the postman meeting intro.
        var stepType = NavigableActivity.StepType.POSTMAN_MEETING_INTRO;

        if (savedVerificationMode != null) {
            switch (savedVerificationMode) {
                case VERIFICATION_MODE_POST_OFFICE:
                    stepType = NavigableActivity.StepType.SIGNUP_STEP3_POST_OFFICE_CONFIRMATION;
                    break;
                case VERIDFICATION_MODE_LRE:
                    stepType = NavigableActivity.StepType.SIGNUP_STEP3_AR24_TOS;
                    break;
                case VERIFICATION_MODE_MEETING_POSTMAN:
                    stepType = NavigableActivity.StepType.POSTMAN_MEETING_INTRO;
                    break;
                // Any other mode, for example VERIFICATION_MODE_PVID, leads to the post office
                // confirmation step.
                default:
                    stepType = NavigableActivity.StepType.SIGNUP_STEP3_POST_OFFICE_CONFIRMATION;
            }
        }

        // The chosen step is shown with the saved state, so a recreated activity can restore it.
        showStep(stepType, savedInstanceState, null);
    }
}
