package fr.mivaro.idn.entrypoints.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import fr.mivaro.idn.R;
import fr.mivaro.idn.StartTest;
import fr.mivaro.idn.ui.pages.pairing.PairingActivity;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputFragment;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.intro.SecretCodeCreationIntroFragment;
import fr.mivaro.idn.ui.pages.signup.SignupJobs;
import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.activationcode.PvidActivationCodeCreationFragment;
import fr.mivaro.idn.ui.pages.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AccountRepository;
import unnamed.ActivationManager;
import unnamed.ApplicationComponent;
import unnamed.IdentityForm;
import unnamed.ModeRepository;
import unnamed.NavigableActivity;
import unnamed.SignupFlowState;
import unnamed.VerificationMode;

/**
 * Back from the video proofing: the provider's page returns to the app by the success link, and
 * the code the user created pairs the device; sent by the router, the user finds the provider's
 * page again in a Custom Tab; opened by the provider's link without the activation code that
 * carries the PVID calls, the user is asked for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PvidSuccessEntrypointTest extends SignupJobs {

    private static PvidSuccessEntrypoint open(Intent intent) {
        PvidSuccessEntrypoint activity = Robolectric.buildActivity(PvidSuccessEntrypoint.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void videoProofingReturnsByTheSuccessLinkAndTheUsersCodePairs() throws Exception {
        ApplicationComponent component = ApplicationComponent.from(RuntimeEnvironment.getApplication());
        // Past the SMS code, the video mode chosen.
        new URL(backend.baseUrl() + "mail/verify?code=" + backend.lastCode("mail", email)).openStream().close();
        signup.acceptTerms();
        signup.updateMobileNumber("+33", "612345678");
        signup.validateMobileNumber(backend.lastCode("sms", "+33612345678"));
        component.get(ModeRepository.class).submitProof(VerificationMode.VERIFICATION_MODE_PVID);
        // The code creation reads the user from the sign-up session (kept there by another part of issue #17).
        component.get(SignupFlowState.class).userProfile = signup.refreshUser();

        Intent fromLauncher = StartTest.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        SignupStep2Activity step2 = Robolectric.buildActivity(SignupStep2Activity.class, fromLauncher).setup().get();
        PvidActivationCodeCreationFragment creation = (PvidActivationCodeCreationFragment) shown(step2);
        creation.codeInput.setValue("B7K3M9P2");
        creation.confirmButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.two_choices_primary).performClick();

        // The pending link opens the provider's page, which sends the browser back by the success link.
        Intent[] page = new Intent[1];
        waitFor(() -> page[0] != null || (page[0] = shadowOf(step2).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, page[0].getAction());
        String link = ((HttpURLConnection) new URL(page[0].getDataString()).openConnection()).getHeaderField("Location");
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        assertEquals(PvidSuccessEntrypoint.class.getName(), packages.resolveActivity(back, 0).activityInfo.name);
        assertEquals(PvidErrorEntrypoint.class.getName(), packages.resolveActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("identityapp://pvid/error?slug=manual_id_truncated")), 0).activityInfo.name);
        Intent afterReturn = StartTest.nextStartedActivity(open(back));
        assertEquals(NavigableActivity.StepType.SIGNUP_STEP2_IDENTITY_SUMMARY, afterReturn.getSerializableExtra(NavigableActivity.ARG_INITIAL_FRAGMENT));

        // Once the identity the video read is accepted, the launcher leads to the pairing, which takes the user's code.
        component.get(ActivationManager.class).submitDecision(userId, "accepted", new IdentityForm());
        Intent toPairing = StartTest.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        PairingActivity pairing = Robolectric.buildActivity(PairingActivity.class, toPairing).setup().get();
        pairing.findViewById(R.id.next_button).performClick();
        ((ActivationCodeInputFragment) shown(pairing)).codeInput.setValue("B7K3M9P2");
        waitFor(() -> shown(pairing) instanceof SecretCodeCreationIntroFragment);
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
