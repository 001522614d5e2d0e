package fr.mivaro.idn.entrypoints.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import fr.mivaro.idn.ui.pages.signup.SignupJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AccountRepository;
import unnamed.ApplicationComponent;
import unnamed.NavigableActivity;

/**
 * Back from the video proofing: sent by the router, the user finds the provider's page again in a
 * Custom Tab; opened by the provider's link without the activation code that carries the PVID
 * calls, the user is asked for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PvidSuccessEntrypointTest extends SignupJobs {

    private static PvidSuccessEntrypoint open(Intent intent) {
        PvidSuccessEntrypoint activity = Robolectric.buildActivity(PvidSuccessEntrypoint.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void providersPageOpensInACustomTabOnlyWhenTheProofAsksForIt() {
        AccountRepository account = ApplicationComponent.from(RuntimeEnvironment.getApplication()).get(AccountRepository.class);
        Intent fromRouter = new Intent(RuntimeEnvironment.getApplication(), PvidSuccessEntrypoint.class)
                .putExtra("fr.mivaro.idn.entrypoints.deeplinks.ARG_PVID_ENTRYPOINT", NavigableActivity.StepType.SIGNUP_STEP2_PVID_SUCCESS);
        account.registrationForm.proof.url = "https://pvid.example/session/42";
        Intent page = shadowOf(open(fromRouter)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://pvid.example/session/42", page.getDataString());
        assertTrue(page.hasExtra("android.support.customtabs.extra.SESSION"));

        account.registrationForm.proof.url = null;
        assertNull(shadowOf(open(fromRouter)).getNextStartedActivity());
    }

    @Test
    public void providersLinkWithoutActivationCodeAsksForIt() throws Exception {
        PvidSuccessEntrypoint activity = open(new Intent(RuntimeEnvironment.getApplication(), PvidSuccessEntrypoint.class));
        waitFor(() -> shown(activity) != null);
        assertEquals(NavigableActivity.StepType.PAIRING_ACTIVATION_CODE_INPUT, NavigableActivity.getStep(shown(activity)));
    }
}
