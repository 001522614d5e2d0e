package fr.mivaro.idn.ui.pages.signup.emailverif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.ResendVerificationView;
import fr.mivaro.idn.ui.pages.onboarding.OnboardingActivity;
import fr.mivaro.idn.ui.pages.signup.SignupJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import unnamed.AddEmailActivity;
import unnamed.EmailVerifFragment;
import unnamed.NavigableActivity;
import unnamed.Response;

/**
 * The e-mail step as a new user goes through it from the onboarding: the screen sends the
 * verification mail, waits while the link is not opened, and goes on to the terms once the address
 * is verified.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailVerifJobTest extends SignupJobs {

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
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        onboarding.findViewById(R.id.login_button).performClick();
        EmailVerifActivity activity = Robolectric.buildActivity(EmailVerifActivity.class, shadowOf(onboarding).getNextStartedActivity()).setup().get();
        EmailVerifFragment fragment = (EmailVerifFragment) shown(activity);
        assertTrue(((TextView) fragment.contentView.binding.messageText).getText().toString().contains(email));
        assertEquals("Vérifiez votre e-mail", ((TextView) activity.headerSecondary.binding.titleView).getText().toString());
        // Another address is given on its own screen.
        fragment.contentView.binding.changeEmailText.performClick();
        assertEquals(AddEmailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> fragment.viewModel.response.getValue() != null && fragment.viewModel.response.getValue().status == Response.Status.SUCCESS);
        // Sent: "Renvoyer l'e-mail" waits for its countdown.
        ResendVerificationView resend = (ResendVerificationView) fragment.contentView.binding.resendView;
        assertEquals(View.INVISIBLE, resend.binding.resendButton.getVisibility());

        // Not verified yet: the screen stays.
        nextCheck();
        assertFalse(activity.isFinishing());

        try (InputStream in = new URL(backend.baseUrl() + "mail/verify?code=" + backend.lastCode("mail", email)).openStream()) {
            in.readAllBytes();
        }
        nextCheck();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        OnboardingActivity back = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        next = shadowOf(back).getNextStartedActivity();
        assertEquals(NavigableActivity.StepType.SIGNUP_TOS, next.getSerializableExtra(NavigableActivity.ARG_INITIAL_FRAGMENT));
    }
}
