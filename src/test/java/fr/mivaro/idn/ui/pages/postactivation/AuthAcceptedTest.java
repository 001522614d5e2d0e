package fr.mivaro.idn.ui.pages.postactivation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.auth.successfullyaccepted.AuthSuccessfullyAcceptedDialog;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthActivity;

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
import unnamed.RegistrationForm;

@RunWith(RobolectricTestRunner.class)
public class AuthAcceptedTest {

    @Test
    public void anAcceptedRequestIsToldAndLeavesForTheService() {
        Context app = RuntimeEnvironment.getApplication();
        ApplicationComponent component = ApplicationComponent.from(app);
        component.get(AccountRepository.class).registrationForm = new RegistrationForm();
        AuthSession session = component.get(AuthSession.class);
        session.start(AuthType.CLASSIC);
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, new Intent(app, AuthActivity.class)).setup().get();

        // The SDK refuses its licence here, so the acceptance it would give is set as it would be.
        session.authState.setValue(new ActionResult(ActionResult.Status2.SUCCESS_ACCEPTED));
        shadowOf(Looper.getMainLooper()).idle();
        AuthSuccessfullyAcceptedDialog accepted = (AuthSuccessfullyAcceptedDialog) ShadowDialog.getLatestDialog();
        assertTrue(accepted.isShowing());
        accepted.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
