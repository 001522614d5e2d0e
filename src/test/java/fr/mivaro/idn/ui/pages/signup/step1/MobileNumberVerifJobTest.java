package fr.mivaro.idn.ui.pages.signup.step1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.components.input.PhoneNumberInput;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number.MobileNumberVerifNumberFragment;

import fr.mivaro.idn.ui.pages.signup.SignupJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.NavigableActivity;
import unnamed.Response;

/**
 * The mobile number and its SMS code, as a new user goes through them.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileNumberVerifJobTest extends SignupJobs {

    @Test
    public void mobileNumberIsVerifiedWithTheSmsCode() throws Exception {
        SignupStep1Activity activity = start(NavigableActivity.StepType.SIGNUP_STEP1_MOBILE_NUMBER_VERIF_NUMBER);
        MobileNumberVerifNumberFragment numberFragment = (MobileNumberVerifNumberFragment) shown(activity);
        PhoneNumberInput input = numberFragment.numberView.phoneNumberInput;
        input.setMobileNumber("61234");
        assertFalse(numberFragment.numberView.button.isEnabled());
        input.setMobileNumber("612345678");
        assertTrue(numberFragment.numberView.button.isEnabled());
        numberFragment.numberView.button.performClick();

        waitFor(() -> shown(activity) instanceof MobileNumberVerifCodeFragment);
        MobileNumberVerifCodeFragment codeFragment = (MobileNumberVerifCodeFragment) shown(activity);
        waitFor(() -> codeFragment.viewModel.verificationResponse.getValue() != null
                && codeFragment.viewModel.verificationResponse.getValue().status == Response.Status.SUCCESS);
        String sms = backend.lastCode("sms", "+33612345678");
        assertEquals(4, sms.length());

        // A wrong code is shown on the input and the number stays unverified.
        codeFragment.codeView.setVerificationCode(sms.equals("0000") ? "1111" : "0000");
        waitFor(() -> codeFragment.viewModel.verificationError.getValue().status == Response.Status.ERROR);
        HiddenCodeInput code = (HiddenCodeInput) codeFragment.codeView.binding.codeInput;
        assertEquals(View.VISIBLE, code.binding.message.getVisibility());
        assertFalse(signup.refreshUser().mobileNumber.mobileNumberValidated);

        codeFragment.codeView.setVerificationCode(sms);
        waitFor(() -> codeFragment.viewModel.verificationError.getValue().status == Response.Status.SUCCESS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(signup.refreshUser().mobileNumber.mobileNumberValidated);
    }

    @Test
    public void backFromTheCodeShowsTheNumber() throws Exception {
        SignupStep1Activity activity = start(NavigableActivity.StepType.SIGNUP_STEP1_MOBILE_NUMBER_VERIF_NUMBER);
        MobileNumberVerifNumberFragment numberFragment = (MobileNumberVerifNumberFragment) shown(activity);
        numberFragment.numberView.phoneNumberInput.setMobileNumber("698765432");
        numberFragment.numberView.button.performClick();
        waitFor(() -> shown(activity) instanceof MobileNumberVerifCodeFragment);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(numberFragment, shown(activity));
    }
}
