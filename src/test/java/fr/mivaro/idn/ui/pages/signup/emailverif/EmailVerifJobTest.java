package fr.mivaro.idn.ui.pages.signup.emailverif;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.SignInService;
import unnamed.ApplicationComponent;
import unnamed.AuthorizationRequest;
import unnamed.EmailVerifFragment;
import unnamed.NavigableActivity;
import unnamed.Response;
import unnamed.SignupRepository;

/**
 * The e-mail step as a new user goes through it: the screen sends the verification mail, waits
 * while the link is not opened, and leaves once the address is verified.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailVerifJobTest {
    static SignInService backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = SignInService.start(0);
        System.setProperty("idn.api.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets the 15-second check run and its answer come back. */
    static void nextCheck() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void addressIsVerifiedThroughTheMailedLink() throws Exception {
        String email = "user" + System.nanoTime() + "@example.fr";
        SignupRepository signup = ApplicationComponent.from(RuntimeEnvironment.getApplication()).get(SignupRepository.class);
        AuthorizationRequest request = new AuthorizationRequest();
        request.grant_type = "authorization_code";
        request.code = backend.authorize(email);
        signup.login(request);

        EmailVerifActivity activity = Robolectric.buildActivity(EmailVerifActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EmailVerifFragment fragment = (EmailVerifFragment) activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
        assertTrue(((TextView) fragment.contentView.binding.messageText).getText().toString().contains(email));
        waitFor(() -> fragment.viewModel.response.getValue() != null && fragment.viewModel.response.getValue().status == Response.Status.SUCCESS);

        // Not verified yet: the screen stays.
        nextCheck();
        assertFalse(activity.isFinishing());

        try (InputStream in = new URL(backend.baseUrl() + "mail/verify?code=" + backend.lastCode("mail", email)).openStream()) {
            in.readAllBytes();
        }
        nextCheck();
        assertTrue(activity.isFinishing());
    }
}
