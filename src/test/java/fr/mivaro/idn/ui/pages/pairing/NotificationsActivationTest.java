package fr.mivaro.idn.ui.pages.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import fr.mivaro.idn.R;
import fr.mivaro.idn.StartTest;
import fr.mivaro.idn.ui.pages.pairing.notificationsactivation.NotificationsActivationFragment;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.intro.SecretCodeCreationIntroFragment;
import fr.mivaro.idn.ui.pages.signup.SignupJobs;
import fr.mivaro.idn.ui.pages.signup.step1.SignupStep1Activity;
import fr.mivaro.idn.ui.pages.splash.SplashActivity;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ApplicationComponent;
import unnamed.IdentityApi2;
import unnamed.NavigableActivity;
import unnamed.NavigableActivity.StepType;
import unnamed.PairingRepository;
import unnamed.PairingStep;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivationTest extends SignupJobs {

    @Test
    public void staysUntilNotificationsAreOnThenMovesOn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ApplicationComponent.from(app).get(PairingRepository.class).pairingStore.pairingStep = PairingStep.REPAIRING;
        Intent intent = new Intent().setClassName(app, StepType.NOTIFICATIONS_ACTIVATION.hostClassName)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, StepType.NOTIFICATIONS_ACTIVATION);
        Class<? extends FragmentActivity> host = Class.forName(StepType.NOTIFICATIONS_ACTIVATION.hostClassName).asSubclass(FragmentActivity.class);
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(host, intent).setup();
        FragmentActivity activity = controller.get();
        assertTrue(shown(activity) instanceof NotificationsActivationFragment);

        activity.findViewById(R.id.next_button).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The pairing steps are hosted by the pairing activity, started at the secret code step.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PairingActivity.class.getName(), next.getComponent().getClassName());
        // The notifications page is left: back from the pairing's first page leaves the app.
        assertTrue(activity.isFinishing());
        PairingActivity pairing = Robolectric.buildActivity(PairingActivity.class, next).setup().get();
        assertTrue(shown(pairing) instanceof SecretCodeCreationIntroFragment);
    }

    @Test
    public void laterLeavesNotificationsOffAndThePairingGoesOn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        IdentityApi2 api = ApplicationComponent.from(app).get(IdentityApi2.class);
        api.resendEmail(userId);
        try (InputStream in = new URL(backend.baseUrl() + "mail/verify?code=" + backend.lastCode("mail", email)).openStream()) {
            in.readAllBytes();
        }
        api.acceptTerms(userId);
        api.updateMobileNumber(userId, "+33", "612345678");
        api.verifyCode(userId, backend.lastCode("sms", "+33612345678"));
        backend.completeProof(userId);

        Intent next = StartTest.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(StepType.NOTIFICATIONS_ACTIVATION, next.getSerializableExtra(NavigableActivity.ARG_INITIAL_FRAGMENT));
        SignupStep1Activity page = Robolectric.buildActivity(SignupStep1Activity.class, next).setup().get();
        page.findViewById(R.id.later_button).performClick();
        assertEquals(PairingActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Launched again, the app goes on to the pairing, not back to the notifications page.
        next = StartTest.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(PairingActivity.class.getName(), next.getComponent().getClassName());
    }
}
