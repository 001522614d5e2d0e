package fr.mivaro.idn.ui.pages.signup.step3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static fr.mivaro.idn.ui.pages.signup.step3.SignupStep3Test.open;
import static fr.mivaro.idn.ui.pages.signup.step3.SignupStep3Test.waitUntil;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import fr.mivaro.idn.entrypoints.deeplinks.PvidErrorEntrypoint;
import fr.mivaro.idn.ui.pages.signup.SignupJobs;
import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountRepository;
import unnamed.ApplicationComponent;
import unnamed.NavigableActivity;
import unnamed.ProofErrorFragment;

/**
 * The page of a proof that did not go through: the reason the provider gave, then another mode.
 * The test sets the state the router read.
 */
@RunWith(RobolectricTestRunner.class)
public class ProofErrorTest extends SignupJobs {

    @Test
    public void rejectedProofTellsWhyAndLeadsToAnotherMode() throws Exception {
        AccountRepository account = ApplicationComponent.from(RuntimeEnvironment.getApplication()).get(AccountRepository.class);
        account.registrationForm.proof.simplifiedState = "documentNotAuthorized";
        SignupStep2Activity activity = open(NavigableActivity.StepType.SIGNUP_STEP2_ERROR_VERIFICATION);
        waitUntil(() -> shown(activity) instanceof ProofErrorFragment);
        ProofErrorFragment page = (ProofErrorFragment) shown(activity);
        assertEquals("Document refusé", page.errorView.binding.title.getText().toString());
        assertEquals(View.VISIBLE, page.errorView.binding.subtitle.getVisibility());
        assertEquals("Ce type de document n'est pas accepté.", page.errorView.binding.subtitle.getText().toString());

        page.errorView.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NavigableActivity.StepType.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION,
                next.getSerializableExtra(NavigableActivity.ARG_INITIAL_FRAGMENT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorLinkForAProofWithoutStateTellsTheVerificationFailed() {
        AccountRepository account = ApplicationComponent.from(RuntimeEnvironment.getApplication()).get(AccountRepository.class);
        account.registrationForm.proof.simplifiedState = null;
        ProofErrorFragment page = (ProofErrorFragment) shown(Robolectric.buildActivity(PvidErrorEntrypoint.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("identityapp://pvid/error?slug=manual_id_truncated"))).setup().get());
        assertEquals("La vérification a échoué", page.errorView.binding.title.getText().toString());
    }
}
