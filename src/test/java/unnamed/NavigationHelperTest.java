package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import fr.mivaro.idn.App;
import fr.mivaro.idn.R;
import fr.mivaro.idn.entrypoints.deeplinks.DeleteIdentityEntrypoint;
import fr.mivaro.idn.StartTest;
import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifActivity;
import fr.mivaro.idn.ui.pages.splash.SplashActivity;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.SignInService;

/** The router after the splash (the host it picks for a stored session, the blocked user's dialog) and the country picker. */
@RunWith(RobolectricTestRunner.class)
public class NavigationHelperTest {

    @Test
    public void splashSendsAStoredSessionWithAnUncheckedEmailToItsVerification() throws Exception {
        SignInService backend = SignInService.start(0);
        System.setProperty("idn.api.baseUrl", backend.baseUrl());
        try {
            App app = (App) RuntimeEnvironment.getApplication();
            PreferenceStore preferences = new PreferenceStore(app);
            SignupRepository signup = new SignupRepository(IdentityApiClient.create(backend.baseUrl()), new AuthRepository(), new AccountRepository(preferences), new SessionStore(preferences), new SignupFlowState());
            AuthorizationRequest request = new AuthorizationRequest();
            request.grant_type = "authorization_code";
            request.code = backend.authorize("alice@example.fr");
            signup.login(request);
            ApplicationComponent.from(app).get(SessionStore.class).save(signup.account.registrationForm, signup.auth.authStore.authToken);

            Intent next = StartTest.nextStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
            assertNotNull(next);
            assertEquals(EmailVerifActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            System.clearProperty("idn.api.baseUrl");
            backend.stop();
        }
    }

    @Test
    public void blockedUserGetsTheBlockedDialogInsteadOfAScreen() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        BaseViewModel viewModel = new BaseViewModel();
        ApplicationComponent.from(app).injectMembers(viewModel);
        viewModel.accountRepository.loggedIn = true;
        RegistrationForm form = new RegistrationForm();
        form.email.emailValidated = true;
        form.terms.terms = true;
        form.mobileNumber.mobileNumberValidated = true;
        form.identity.status = "blocked";
        viewModel.accountRepository.registrationForm = form;
        viewModel.authRepository.authStore.authToken = new AuthToken();

        DeleteIdentityEntrypoint from = Robolectric.buildActivity(DeleteIdentityEntrypoint.class).setup().get();
        NavigationHelper.routeToNextStep(from, viewModel, false);
        assertNull(shadowOf(from).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserBlockedDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.user_blocked_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void countryPickerSearchesTheBackendAndHandsOverThePick() throws Exception {
        SignInService backend = SignInService.start(0);
        System.setProperty("idn.api.baseUrl", backend.baseUrl());
        try {
            App app = (App) RuntimeEnvironment.getApplication();
            AuthorizationRequest request = new AuthorizationRequest();
            request.grant_type = "authorization_code";
            request.code = backend.authorize("bob@example.fr");
            ApplicationComponent.from(app).get(SignupRepository.class).login(request);

            DeleteIdentityEntrypoint host = Robolectric.buildActivity(DeleteIdentityEntrypoint.class).setup().get();
            List<Country> picked = new ArrayList<>();
            DialogListener<Country, Object> listener = country -> picked.add(country);
            NavigationHelper.showMessageDialog(host, "Pays de naissance", listener);
            shadowOf(Looper.getMainLooper()).idle();
            CountrySelectionDialog picker = (CountrySelectionDialog) host.getSupportFragmentManager().findFragmentByTag("");
            ListView list = picker.requireView().findViewById(R.id.country_list);
            awaitCount(list, n -> n > 1);
            ((EditText) picker.requireView().findViewById(R.id.country_search)).setText("Belg");
            awaitCount(list, n -> n == 1);
            shadowOf(list).performItemClick(0);
            assertEquals("BEL", picked.get(0).codeiso3);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(picker.isAdded());
        } finally {
            System.clearProperty("idn.api.baseUrl");
            backend.stop();
        }
    }

    private static void awaitCount(ListView list, java.util.function.IntPredicate wanted) throws InterruptedException {
        for (int i = 0; i < 500 && !wanted.test(list.getCount()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("rows: " + list.getCount(), wanted.test(list.getCount()));
    }
}
