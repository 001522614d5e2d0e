package fr.mivaro.idn.ui.pages.signup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import fr.mivaro.idn.StartTest;
import fr.mivaro.idn.ui.pages.signup.step1.SignupStep1Activity;
import fr.mivaro.idn.ui.pages.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.function.BooleanSupplier;

import stubs.backend.SignInService;
import unnamed.ApplicationComponent;
import unnamed.AuthorizationRequest;
import unnamed.NavigableActivity;
import unnamed.SignupFlowState;
import unnamed.SignupRepository;

/**
 * What the sign-up step tests share: the backend stand-in, a new user signed in to it, and the
 * steps shown in SignupStep1Activity.
 */
public abstract class SignupJobs {
    protected static SignInService backend;
    protected SignupRepository signup;
    protected String email;
    protected String userId;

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
        signup = ApplicationComponent.from(RuntimeEnvironment.getApplication()).get(SignupRepository.class);
        email = "user" + System.nanoTime() + "@example.fr";
        AuthorizationRequest request = new AuthorizationRequest();
        request.grant_type = "authorization_code";
        request.code = backend.authorize(email);
        userId = signup.login(request).seresId;
    }

    /** What step 1 leaves behind: the e-mail checked by its link, the terms, the number checked by its SMS code. */
    protected void passStep1() throws Exception {
        try (InputStream in = new URL(backend.baseUrl() + "mail/verify?code=" + backend.lastCode("mail", email)).openStream()) {
            in.readAllBytes();
        }
        signup.acceptTerms();
        // A number of its own: the backend refuses one another user holds.
        String number = String.format("6%08d", System.nanoTime() % 100000000L);
        signup.updateMobileNumber("+33", number);
        signup.validateMobileNumber(backend.lastCode("sms", "+33" + number));
        signup.refreshUser();
    }

    /** Starts the app from the launcher: the splash loads the user and routes; returns the activity it opens. */
    protected static NavigableActivity launch() throws Exception {
        // As in a new process, the sign-up's state starts empty.
        ApplicationComponent.from(RuntimeEnvironment.getApplication()).get(SignupFlowState.class).reset();
        Intent next = StartTest.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Class<? extends NavigableActivity> host = Class.forName(next.getComponent().getClassName()).asSubclass(NavigableActivity.class);
        return Robolectric.buildActivity(host, next).setup().get();
    }

    /** Runs the main looper until the condition holds (background requests post their results). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static SignupStep1Activity start(NavigableActivity.StepType step) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignupStep1Activity.class);
        intent.putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, step);
        return Robolectric.buildActivity(SignupStep1Activity.class, intent).setup().get();
    }

    protected static Fragment shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
    }

}
