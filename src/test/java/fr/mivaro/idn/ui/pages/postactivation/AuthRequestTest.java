package fr.mivaro.idn.ui.pages.postactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import fr.mivaro.idn.R;
import fr.mivaro.idn.core.PushMessagingService;
import fr.mivaro.idn.ui.dialogs.bottom.AuthRequestExpiredErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.AuthTooManyFailedAttemptsErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.AuthWrongSecretCodeErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.auth.successfullyrejected.AuthSuccessfullyRejectedDialog;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthActivity;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccountRepository;
import unnamed.ActionResult;
import unnamed.ApplicationComponent;
import unnamed.AuthSession;
import unnamed.AuthType;
import unnamed.NavigableActivity;
import unnamed.RegistrationForm;

@RunWith(RobolectricTestRunner.class)
public class AuthRequestTest {

    @Test
    public void aPushOpensTheRequestWhichExpiresOrIsRefused() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ApplicationComponent component = ApplicationComponent.from(app);
        component.get(AccountRepository.class).registrationForm = new RegistrationForm();
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("idn@fcm").addData("AUTH", "QR").build());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("QR", opened.getStringExtra("AUTH"));

        PostActivationActivity home = Robolectric.buildActivity(PostActivationActivity.class, opened).setup().get();
        Intent auth = shadowOf(home).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        AuthSession session = component.get(AuthSession.class);
        assertEquals(AuthType.QR_CODE, session.request.authType);

        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, auth).setup().get();
        AuthFragment fragment = (AuthFragment) activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
        assertEquals(app.getString(R.string.auth_biometric_subtitle), fragment.authView.subtitleView.getText().toString());

        // Two minutes after the push, the code comes too late.
        session.request.expiresAt = System.currentTimeMillis() - 1;
        AuthRequestExpiredErrorDialog expired = typeCode(fragment, AuthRequestExpiredErrorDialog.class);
        expired.primaryButton.performClick();
        assertTrue(activity.isFinishing());

        // A new request refused with the reject button.
        session.start(AuthType.CLASSIC);
        AuthActivity second = Robolectric.buildActivity(AuthActivity.class, auth).setup().get();
        // Accepting it, the SDK stops at its set-up: the error pop-in tells it without a code.
        assertEquals("Oups, une erreur est survenue", typeCode((AuthFragment) second.getSupportFragmentManager()
                .findFragmentById(NavigableActivity.CONTAINER_ID), UnknownErrorDialog.class).titleView.getText().toString());
        // The header's close button refuses it, as back does.
        second.headerPrimary.endButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AuthSuccessfullyRejectedDialog);
        // A wrong code tells the attempts left; none left, the code is blocked.
        session.authState.setValue(new ActionResult(ActionResult.Status2.ERROR_WRONG_SECRET_CODE, 2));
        assertTrue(((AuthWrongSecretCodeErrorDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString().contains("2"));
        session.authState.setValue(new ActionResult(ActionResult.Status2.ERROR_WRONG_SECRET_CODE, 0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AuthTooManyFailedAttemptsErrorDialog);
        second.findViewById(R.id.reject_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AuthSuccessfullyRejectedDialog rejected = (AuthSuccessfullyRejectedDialog) ShadowDialog.getLatestDialog();
        rejected.findViewById(R.id.finish_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        // The request page has a header of its own: the host's hides.
        AuthActivity third = Robolectric.buildActivity(AuthActivity.class, auth).setup().get();
        third.navigateTo(NavigableActivity.StepType.POST_ACTIVATION_AUTH_REQUEST, false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, third.headerPrimary.getVisibility());
    }

    /** Types the code 7777 on the request's keyboard and waits for the pop-in that answers it. */
    private static <T> T typeCode(AuthFragment fragment, Class<T> answer) throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            fragment.authView.numericKeyboard.binding.key7.performClick();
        }
        for (int i = 0; i < 1000 && !answer.isInstance(ShadowDialog.getLatestDialog()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.cast(ShadowDialog.getLatestDialog());
    }
}
