package fr.mivaro.idn.entrypoints.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.StartTest;
import fr.mivaro.idn.ui.components.IdentitySummaryBody;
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
import java.util.concurrent.TimeUnit;

import unnamed.AccountRepository;
import unnamed.ApplicationComponent;
import unnamed.CountrySelectionDialog;
import unnamed.IdentityBinding;
import unnamed.IdentitySummaryFragment;
import unnamed.ModeSelectionFragment;
import unnamed.ModesObserver;
import unnamed.NavigableActivity;
import unnamed.ProofErrorFragment;
import unnamed.PvidBirthplaceFragment;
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
        // Past the SMS code, the user chooses the video on the mode choice and creates the code.
        passStep1();
        SignupStep2Activity step2 = Robolectric.buildActivity(SignupStep2Activity.class, new Intent(RuntimeEnvironment.getApplication(), SignupStep2Activity.class)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, NavigableActivity.StepType.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION)).setup().get();
        waitFor(() -> shown(step2) instanceof ModeSelectionFragment && ((ModeSelectionFragment) shown(step2)).viewModel.modeConfig != null);
        // The cards take a tap a second after the screen's start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ModesObserver.cardOf(((ModeSelectionFragment) shown(step2)).binding, VerificationMode.VERIFICATION_MODE_PVID).binding.container.performClick();
        waitFor(() -> shown(step2) instanceof PvidActivationCodeCreationFragment);
        PvidActivationCodeCreationFragment creation = (PvidActivationCodeCreationFragment) shown(step2);
        creation.codeInput.setValue("B7K3M9P2");
        creation.confirmButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.two_choices_primary).performClick();

        // The pending link opens the provider's page: the video reads the identity, then the
        // browser is sent back by the success link.
        Intent[] page = new Intent[1];
        waitFor(() -> page[0] != null || (page[0] = shadowOf(step2).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, page[0].getAction());
        // Back (the header's arrow) shows the code page, the provider's page not opened again; back again, the mode choice.
        step2.headerSecondary.binding.backButton.performClick();
        assertTrue(shown(step2) instanceof PvidActivationCodeCreationFragment);
        step2.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shown(step2) instanceof ModeSelectionFragment);
        assertNull(shadowOf(step2).getNextStartedActivity());
        // Started again (the process kept) while the provider's page is open, the app tells the proof is being checked.
        Intent relaunch = StartTest.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        ProofErrorFragment checking = (ProofErrorFragment) shown(Robolectric.buildActivity(SignupStep2Activity.class, relaunch).setup().get());
        assertEquals("Vérification en cours", checking.errorView.binding.title.getText().toString());
        // The provider's error link, opened then, tells the verification failed.
        ProofErrorFragment failed = (ProofErrorFragment) shown(Robolectric.buildActivity(PvidErrorEntrypoint.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("identityapp://pvid/error?slug=manual_id_truncated"))).setup().get());
        assertEquals("La vérification a échoué", failed.errorView.binding.title.getText().toString());
        // The process ended while the page is open (stored preferences kept): the error link reaches the splash, which routes as on a relaunch.
        AccountRepository account = ApplicationComponent.from(RuntimeEnvironment.getApplication()).get(AccountRepository.class);
        account.registrationForm = null;
        account.loggedIn = false;
        Intent splash = StartTest.nextStartedActivity(Robolectric.buildActivity(PvidErrorEntrypoint.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("identityapp://pvid/error?slug=manual_id_truncated"))).setup().get());
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        NavigableActivity routed = launch();
        assertEquals(relaunch.getComponent().getClassName(), routed.getClass().getName());
        assertEquals("Vérification en cours", ((ProofErrorFragment) shown(routed)).errorView.binding.title.getText().toString());
        String link = ((HttpURLConnection) new URL(page[0].getDataString() + "?sex=F&firstName=Anne&lastName=Martin&birthDate=1990-05-12"
                + "&birthCity=Berlin&nationality=FRA&documentNumber=X4RTBPFW4&emittingDate=2020-03-01&expirationDate=2035-03-01").openConnection()).getHeaderField("Location");
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        assertEquals(PvidSuccessEntrypoint.class.getName(), packages.resolveActivity(back, 0).activityInfo.name);
        assertEquals(PvidErrorEntrypoint.class.getName(), packages.resolveActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("identityapp://pvid/error?slug=manual_id_truncated")), 0).activityInfo.name);
        Intent afterReturn = StartTest.nextStartedActivity(open(back));
        assertEquals(NavigableActivity.StepType.SIGNUP_STEP2_IDENTITY_SUMMARY, afterReturn.getSerializableExtra(NavigableActivity.ARG_INITIAL_FRAGMENT));

        // Started again as a new process, the summary shows what the video read; once confirmed with the birthplace, the pairing takes the user's code.
        SignupStep2Activity back2 = (SignupStep2Activity) launch();
        IdentitySummaryFragment summary = (IdentitySummaryFragment) shown(back2);
        IdentitySummaryBody body = ((IdentityBinding) summary.binding.binding).summaryBody;
        waitFor(() -> "Martin".contentEquals(((TextView) body.binding.lastName.binding.text).getText()));
        ((IdentityBinding) summary.binding.binding).contactView.performClick();
        PvidBirthplaceFragment birthplace = (PvidBirthplaceFragment) shown(back2);
        birthplace.view.binding.countrySelect.performClick();
        shown(back2);
        ListView countries = ((CountrySelectionDialog) back2.getSupportFragmentManager().findFragmentByTag("")).requireView().findViewById(R.id.country_list);
        waitFor(() -> countries.getCount() > 0);
        int germany = 0;
        while (!"ALLEMAGNE".equalsIgnoreCase((String) countries.getItemAtPosition(germany))) {
            germany++;
        }
        countries.performItemClick(null, germany, germany);
        shown(back2);
        birthplace.view.binding.cityInput.setValue("Berlin");
        birthplace.view.binding.actionButton.performClick();
        Intent[] toPairing = new Intent[1];
        waitFor(() -> toPairing[0] != null || (toPairing[0] = shadowOf(back2).getNextStartedActivity()) != null);
        PairingActivity pairing = Robolectric.buildActivity(PairingActivity.class, toPairing[0]).setup().get();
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
        // With no sign-up form kept, the link opens nothing either.
        account.registrationForm = null;
        assertNull(shadowOf(open(fromRouter)).getNextStartedActivity());
    }

    @Test
    public void providersLinkWithoutActivationCodeAsksForIt() throws Exception {
        PvidSuccessEntrypoint activity = open(new Intent(RuntimeEnvironment.getApplication(), PvidSuccessEntrypoint.class));
        waitFor(() -> shown(activity) != null);
        assertEquals(NavigableActivity.StepType.PAIRING_ACTIVATION_CODE_INPUT, NavigableActivity.getStep(shown(activity)));
    }
}
