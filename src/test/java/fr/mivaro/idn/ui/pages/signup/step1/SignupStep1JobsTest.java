package fr.mivaro.idn.ui.pages.signup.step1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import fr.mivaro.idn.ui.pages.signup.tos.TosView;

import fr.mivaro.idn.ui.pages.signup.SignupJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.EligibilityFragment;
import unnamed.HeaderSecondaryBinding;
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
        HeaderSecondaryBinding header = activity.headerSecondary.binding;
        assertEquals("Conditions d'inscription", ((TextView) header.titleView).getText().toString());
        fragment.view.checkbox1.setChecked(true);
        assertFalse(fragment.view.button.isEnabled());
        fragment.view.checkbox2.setChecked(true);
        assertTrue(fragment.view.button.isEnabled());
        fragment.view.button.performClick();
        assertTrue(NavigableActivity.getStep(shown(activity)) == NavigableActivity.StepType.SIGNUP_STEP1_MOBILE_NUMBER_VERIF_NUMBER);
        // The number's header shows the sign-up's progress; its back arrow returns as the system's does.
        assertEquals(View.VISIBLE, header.progressBar.getVisibility());
        assertEquals(View.GONE, header.titleView.getVisibility());
        header.backButton.performClick();
        assertTrue(shown(activity) instanceof EligibilityFragment);
    }

    @Test
    public void termsAreAcceptedOnceTicked() throws Exception {
        SignupStep1Activity activity = start(NavigableActivity.StepType.SIGNUP_TOS);
        TosView view = ((TosFragment) shown(activity)).binding;
        assertEquals("Conditions générales d'utilisation", ((TextView) activity.headerSecondary.binding.titleView).getText().toString());
        assertFalse(view.button.isEnabled());
        view.checkbox.setChecked(true);
        assertTrue(view.button.isEnabled());
        view.button.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(signup.refreshUser().terms.terms);
    }
}
