package fr.mivaro.idn.ui.pages.signup.step1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.components.input.PhoneNumberInput;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number.MobileNumberVerifNumberFragment;
import fr.mivaro.idn.ui.pages.signup.tos.TosView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.SignInService;
import unnamed.ApplicationComponent;
import unnamed.AuthorizationRequest;
import unnamed.EligibilityFragment;
import unnamed.NavigableActivity;
import unnamed.Response;
import unnamed.SignupRepository;
import unnamed.TosFragment;

/**
 * The steps of sign-up shown in SignupStep1Activity, as a new user goes through them against the
 * backend stand-in: eligibility conditions, terms of use, mobile number and SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupStep1JobsTest {
    static SignInService backend;
    SignupRepository signup;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = SignInService.start(0);
        System.setProperty("idn.api.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signIn() throws Exception {
        signup = ApplicationComponent.from(ApplicationProvider.getApplicationContext()).get(SignupRepository.class);
        AuthorizationRequest request = new AuthorizationRequest();
        request.grant_type = "authorization_code";
        request.code = backend.authorize("user" + System.nanoTime() + "@example.fr");
        signup.login(request);
    }

    /** Runs the main looper until the condition holds (background requests post their results). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static SignupStep1Activity start(NavigableActivity.StepType step) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SignupStep1Activity.class);
        intent.putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, step);
        return Robolectric.buildActivity(SignupStep1Activity.class, intent).setup().get();
    }

    static Fragment shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
    }

    @Test
    public void conditionsMustBothBeTickedBeforeTheMobileNumber() {
        SignupStep1Activity activity = start(NavigableActivity.StepType.SIGNUP_CONDITIONS);
        EligibilityFragment fragment = (EligibilityFragment) shown(activity);
        fragment.view.checkbox1.setChecked(true);
        assertFalse(fragment.view.button.isEnabled());
        fragment.view.checkbox2.setChecked(true);
        assertTrue(fragment.view.button.isEnabled());
        fragment.view.button.performClick();
        assertTrue(shown(activity) instanceof MobileNumberVerifNumberFragment);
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
}
