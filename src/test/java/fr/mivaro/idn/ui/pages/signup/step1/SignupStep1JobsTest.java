package fr.mivaro.idn.ui.pages.signup.step1;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import fr.mivaro.idn.ui.pages.signup.tos.TosView;

import fr.mivaro.idn.ui.pages.signup.SignupJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.EligibilityFragment;
import unnamed.NavigableActivity;
import unnamed.TosFragment;

/**
 * The eligibility conditions and the terms of use, as a new user goes through them.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupStep1JobsTest extends SignupJobs {

    @Test
    public void conditionsMustBothBeTickedBeforeTheMobileNumber() {
        SignupStep1Activity activity = start(NavigableActivity.StepType.SIGNUP_CONDITIONS);
        EligibilityFragment fragment = (EligibilityFragment) shown(activity);
        fragment.view.checkbox1.setChecked(true);
        assertFalse(fragment.view.button.isEnabled());
        fragment.view.checkbox2.setChecked(true);
        assertTrue(fragment.view.button.isEnabled());
        fragment.view.button.performClick();
        assertTrue(NavigableActivity.getStep(shown(activity)) == NavigableActivity.StepType.SIGNUP_STEP1_MOBILE_NUMBER_VERIF_NUMBER);
    }

    @Test
    public void termsAreAcceptedOnceTicked() throws Exception {
        SignupStep1Activity activity = start(NavigableActivity.StepType.SIGNUP_TOS);
        TosView view = ((TosFragment) shown(activity)).binding;
        assertFalse(view.button.isEnabled());
        view.checkbox.setChecked(true);
        assertTrue(view.button.isEnabled());
        view.button.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(signup.refreshUser().terms.terms);
    }
}
