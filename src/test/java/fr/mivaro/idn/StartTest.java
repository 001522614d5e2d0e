package fr.mivaro.idn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import fr.mivaro.idn.ui.pages.onboarding.OnboardingActivity;
import fr.mivaro.idn.ui.pages.onboarding.OnboardingFragment;
import fr.mivaro.idn.ui.pages.splash.SplashActivity;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApplicationComponent;
import unnamed.AuthToken;
import unnamed.NavigableActivity;
import unnamed.NavigationHelper;
import unnamed.RegistrationForm;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Lets the main looper run until the activity starts another one. */
    static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void freshInstallLandsOnOnboarding() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStartedActivity(splash);
        assertNotNull(next);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        assertTrue(onboarding.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID) instanceof OnboardingFragment);
    }

    @Test
    public void routingFollowsTheRegistrationProgress() throws Exception {
        App app = ApplicationProvider.getApplicationContext();
        BaseViewModel viewModel = new BaseViewModel();
        ApplicationComponent.from(app).injectMembers(viewModel);
        viewModel.accountRepository.loggedIn = true;
        RegistrationForm form = new RegistrationForm();
        viewModel.accountRepository.registrationForm = form;
        viewModel.authRepository.authStore.authToken = new AuthToken();

        assertRoute(viewModel, NavigationHelper.EMAIL_VERIF, null);
        form.email.emailValidated = true;
        assertRoute(viewModel, NavigationHelper.SIGNUP_STEP1, NavigableActivity.StepType.SIGNUP_TOS);
        form.terms.terms = true;
        assertRoute(viewModel, NavigationHelper.SIGNUP_STEP1, NavigableActivity.StepType.SIGNUP_CONDITIONS);
        form.hasIdentity = true;
        assertRoute(viewModel, NavigationHelper.SIGNUP_STEP1, NavigableActivity.StepType.SIGNUP_STEP1_MOBILE_NUMBER_VERIF_NUMBER);
        viewModel.authRepository.authStore.authToken = null;
        assertRoute(viewModel, NavigationHelper.ONBOARDING, null);
        viewModel.preferences.sharedPreferences.edit().putBoolean("USER_IS_PAIRED_AND_ACTIVATED_ON_THIS_DEVICE", true).commit();
        assertRoute(viewModel, NavigationHelper.POST_ACTIVATION, null);
    }

    private static void assertRoute(BaseViewModel viewModel, String host, NavigableActivity.StepType step) throws Exception {
        OnboardingActivity from = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        NavigationHelper.routeToNextStep(from, viewModel, false);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(host, next.getComponent().getClassName());
        assertEquals(step, next.getSerializableExtra(NavigableActivity.ARG_INITIAL_FRAGMENT));
    }
}
