package fr.mivaro.idn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.zentatix.lib.privacy.TCPrivacyCenter;

import fr.mivaro.idn.entrypoints.deeplinks.DeleteIdentityEntrypoint;
import fr.mivaro.idn.ui.pages.onboarding.OnboardingActivity;
import fr.mivaro.idn.ui.pages.onboarding.OnboardingFragment;
import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;
import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifActivity;
import fr.mivaro.idn.ui.pages.signup.step1.SignupStep1Activity;
import fr.mivaro.idn.ui.pages.splash.SplashActivity;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import stubs.backend.SignInService;

import unnamed.ApplicationComponent;
import unnamed.AuthRepository;
import unnamed.AuthStore;
import unnamed.AuthToken;
import unnamed.IdentityApi2;
import unnamed.IdentityApiClient;
import unnamed.NavigableActivity;
import unnamed.NavigationHelper;
import unnamed.RegistrationForm;
import unnamed.SessionStore;
import unnamed.SignupFlowState;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Lets the main looper run until the activity starts another one. The privacy center, which
     * the app opens over any screen while consent is awaited, is passed over (kept in privacyCenter).
     */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent found = null;
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() == null) {
                    continue; // a request to the system (the notifications permission), no screen of the app
                }
                if (next.getComponent().getClassName().startsWith("com.zentatix.")) {
                    privacyCenter = next;
                } else if (found == null) {
                    found = next;
                }
            }
            if (found != null) {
                return found;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** The privacy center that nextStartedActivity passed over last. */
    static Intent privacyCenter;

    /**
     * The host's part, as Android does before the app starts: the manifest's lifecycle-process
     * provider is created, so the app is seen coming to the foreground. The process lifecycle is
     * static and kept across a class's tests, so one test per class does it.
     */
    static void createManifestProviders() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "fr.mivaro.idn.lifecycle-process");
    }

    @Test
    public void freshInstallLandsOnOnboarding() throws Exception {
        createManifestProviders();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStartedActivity(splash);
        assertNotNull(next);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TCPrivacyCenter.class.getName(), privacyCenter.getComponent().getClassName());

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        assertTrue(onboarding.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID) instanceof OnboardingFragment);
    }

    @Test
    public void unreachableBackendOffersToRetry() throws Exception {
        // Nothing listens on the discard port: the session's user cannot be loaded.
        System.setProperty("idn.api.baseUrl", "http://127.0.0.1:9/");
        try {
            App app = (App) RuntimeEnvironment.getApplication();
            AuthToken token = new AuthToken();
            token.accessToken = "token";
            token.userId = "user";
            token.expiresIn = 3600;
            ApplicationComponent.from(app).get(SessionStore.class).save(new RegistrationForm(), token);
            Robolectric.buildActivity(SplashActivity.class).setup();
            for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(app.getString(R.string.splash_error_no_internet), shadowOf(dialog).getMessage().toString());
        } finally {
            System.clearProperty("idn.api.baseUrl");
        }
    }

    @Test
    public void onboardingStartSignsInThenGoesOnToTheEmailStep() throws Exception {
        SignInService backend = SignInService.start(0);
        System.setProperty("idn.api.baseUrl", backend.baseUrl());
        try {
            OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
            click(onboarding, R.id.login_button);
            Intent page = shadowOf(onboarding).getNextStartedActivity();
            assertTrue(page.getDataString().startsWith(backend.baseUrl()));

            // The browser: the user signs in on the page, whose redirect is handed back to the app.
            HttpURLConnection signIn = (HttpURLConnection) new URL(page.getDataString() + "&email=new@example.fr").openConnection();
            signIn.setInstanceFollowRedirects(false);
            Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getHeaderField("Location")));
            String handler = onboarding.getPackageManager().resolveActivity(back, 0).activityInfo.name;
            Activity loading = Robolectric.buildActivity(Class.forName(handler).asSubclass(Activity.class), back).setup().get();
            Intent next = nextStartedActivity(loading);
            assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
            next = nextStartedActivity(Robolectric.buildActivity(SplashActivity.class, next).setup().get());
            assertEquals(EmailVerifActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            backend.stop();
            System.clearProperty("idn.api.baseUrl");
        }
    }

    @Test
    public void deletedIdentityOffersANewOneOrTheOnboarding() {
        DeleteIdentityEntrypoint deleted = Robolectric.buildActivity(DeleteIdentityEntrypoint.class).setup().get();
        click(deleted, R.id.continue_button);
        assertEquals(NavigableActivity.StepType.SIGNUP_EMAIL_VERIF.hostClassName, shadowOf(deleted).getNextStartedActivity().getComponent().getClassName());
        click(deleted, R.id.later_button);
        assertEquals(OnboardingActivity.class.getName(), shadowOf(deleted).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void routingFollowsTheRegistrationProgress() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        BaseViewModel viewModel = new BaseViewModel();
        ApplicationComponent.from(app).injectMembers(viewModel);
        viewModel.accountRepository.loggedIn = true;
        RegistrationForm form = new RegistrationForm();
        viewModel.accountRepository.registrationForm = form;
        viewModel.authRepository.authStore.authToken = new AuthToken();

        assertRoute(viewModel, EmailVerifActivity.class, null);
        form.email.emailValidated = true;
        assertRoute(viewModel, SignupStep1Activity.class, NavigableActivity.StepType.SIGNUP_TOS);
        form.terms.terms = true;
        assertRoute(viewModel, SignupStep1Activity.class, NavigableActivity.StepType.SIGNUP_CONDITIONS);
        form.hasIdentity = true;
        assertRoute(viewModel, SignupStep1Activity.class, NavigableActivity.StepType.SIGNUP_STEP1_MOBILE_NUMBER_VERIF_NUMBER);
        viewModel.authRepository.authStore.authToken = null;
        assertRoute(viewModel, OnboardingActivity.class, null);
        viewModel.preferences.sharedPreferences.edit().putBoolean("USER_IS_PAIRED_AND_ACTIVATED_ON_THIS_DEVICE", true).commit();
        assertRoute(viewModel, PostActivationActivity.class, null);
    }

    @Test
    public void signupStateSurvivesTheActivityBeingRecreated() {
        ApplicationComponent component = ApplicationComponent.from(RuntimeEnvironment.getApplication());
        SignupFlowState state = component.get(SignupFlowState.class);
        AuthStore auth = component.get(AuthRepository.class).authStore;
        state.phoneNumber = "0612345678";
        auth.authToken = new AuthToken();
        auth.authToken.accessToken = "saved";
        Bundle saved = new Bundle();
        Robolectric.buildActivity(OnboardingActivity.class).setup().saveInstanceState(saved);
        state.reset();
        auth.authToken = null;

        Robolectric.buildActivity(OnboardingActivity.class).setup(saved);
        assertEquals("0612345678", state.phoneNumber);
        assertEquals("saved", auth.authToken.accessToken);
        assertEquals("Bearer saved", ((IdentityApiClient) component.get(IdentityApi2.class)).bearerToken);
    }

    /** The click listeners are debounced: the looper runs after each click so the next one counts. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertRoute(BaseViewModel viewModel, Class<?> host, NavigableActivity.StepType step) throws Exception {
        DeleteIdentityEntrypoint from = Robolectric.buildActivity(DeleteIdentityEntrypoint.class).setup().get();
        NavigationHelper.routeToNextStep(from, viewModel, false);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(host.getName(), next.getComponent().getClassName());
        assertEquals(step, next.getSerializableExtra(NavigableActivity.ARG_INITIAL_FRAGMENT));
    }
}
