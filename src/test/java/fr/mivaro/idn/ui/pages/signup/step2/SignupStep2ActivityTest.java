package fr.mivaro.idn.ui.pages.signup.step2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.signup.SignupJobs;
import fr.mivaro.idn.ui.pages.signup.step2.checkhasid.CheckHasIdFragment;
import fr.mivaro.idn.ui.pages.signup.step2.idinvalid.InvalidIdFragment;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.activationcode.PvidActivationCodeCreationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApplicationComponent;
import unnamed.IdentityApi2;
import unnamed.NavigableActivity;
import unnamed.PvidPendingLinkFragment;
import unnamed.VerificationMode;

/**
 * Step 2 opens on the step the router asks for; without an identity document the user is stopped;
 * a user started again on the video check creates the activation code for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupStep2ActivityTest extends SignupJobs {

    private static Fragment shown(SignupStep2Activity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
    }

    @Test
    public void userWithoutIdentityDocumentIsToldAndCanGoBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignupStep2Activity.class)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, NavigableActivity.StepType.SIGNUP_STEP2_CHECK_HAS_ID);
        SignupStep2Activity activity = Robolectric.buildActivity(SignupStep2Activity.class, intent).setup().get();
        assertTrue(shown(activity) instanceof CheckHasIdFragment);
        assertEquals(View.VISIBLE, activity.headerSecondary.binding.progressBar.getVisibility());

        activity.findViewById(R.id.btn_no).performClick();
        Fragment invalid = shown(activity);
        assertTrue(invalid instanceof InvalidIdFragment);
        // The permit line keeps its words, the markers of its emphasis gone.
        assertEquals("Un titre de séjour en cours de validité est aussi accepté.",
                ((InvalidIdFragment) invalid).permitBullet.getText().toString());

        activity.findViewById(R.id.btn_previous_step).performClick();
        assertTrue(shown(activity) instanceof CheckHasIdFragment);
    }

    @Test
    public void relaunchedOnTheVideoCheckTheCodeIsCreatedForTheUser() throws Exception {
        // The user chose the video check (PVID), then the app was started again.
        passStep1();
        ApplicationComponent.from(RuntimeEnvironment.getApplication()).get(IdentityApi2.class).submitProof(userId, VerificationMode.VERIFICATION_MODE_PVID);
        SignupStep2Activity activity = (SignupStep2Activity) launch();
        PvidActivationCodeCreationFragment creation = (PvidActivationCodeCreationFragment) shown(activity);
        creation.codeInput.setValue("12345678");
        creation.confirmButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.two_choices_primary).performClick();
        waitFor(() -> shown(activity) instanceof PvidPendingLinkFragment);
    }
}
