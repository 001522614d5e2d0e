package fr.mivaro.idn.ui.pages.postactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.NewSecretCodeDialog;
import fr.mivaro.idn.ui.pages.postactivation.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccountRepository;
import unnamed.ApplicationComponent;
import unnamed.NavigableActivity;
import unnamed.RegistrationForm;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsShowTheUserAndOpenLegalPagesAndTheCodeReset() {
        Context app = RuntimeEnvironment.getApplication();
        RegistrationForm form = new RegistrationForm();
        form.identity.firstName = "jeanne";
        form.identity.lastName = "durand";
        ApplicationComponent.from(app).get(AccountRepository.class).registrationForm = form;
        Intent intent = new Intent(app, PostActivationActivity.class)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, NavigableActivity.StepType.POST_ACTIVATION_SETTINGS);
        PostActivationActivity activity = Robolectric.buildActivity(PostActivationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
        assertEquals("JD", settings.settingsView.userInitialsCircleView.textView.getText().toString());
        assertEquals(View.GONE, settings.settingsView.btnUpdate.getVisibility());

        activity.findViewById(R.id.btn_need_help).performClick();
        assertEquals("https://portal.example/besoin-d-aide", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.cgu).performClick();
        assertEquals("https://portal.example/cgu", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_change_secret_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewSecretCodeDialog dialog = (NewSecretCodeDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.next).performClick();
        assertEquals("https://account-portal.example/my-account", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }
}
