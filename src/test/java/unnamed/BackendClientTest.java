package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.robolectric.RuntimeEnvironment;

import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.MobileNumberUsedError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.PvidPrestationPendingError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.TooManyFailedAttemptsError;
import fr.mivaro.idn.core.errors.VerificationCodeInvalidError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import stubs.backend.SignInService;

/**
 * The app's API client against the backend stand-in: the reads the routing rests on (the stored
 * session, the user, the token refresh) and the mapping of API errors to the app's errors.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {
    private SignInService backend;
    private IdentityApiClient api;
    private PreferenceStore preferences;

    @Before
    public void setUp() throws Exception {
        backend = SignInService.start(0);
        api = IdentityApiClient.create(backend.baseUrl());
        preferences = new PreferenceStore(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private SignupRepository signIn(IdentityApiClient client, String email) throws Exception {
        SignupRepository signup = new SignupRepository(client, new AuthRepository(), new AccountRepository(preferences), new SessionStore(preferences), new SignupFlowState());
        AuthorizationRequest request = new AuthorizationRequest();
        request.grant_type = "authorization_code";
        request.code = backend.authorize(email);
        signup.login(request);
        return signup;
    }

    @Test
    public void splashReadsStoredSessionAndRenewsTokenAboutToExpire() throws Exception {
        SignupRepository signup = signIn(api, "alice@example.fr");
        RegistrationForm form = signup.account.registrationForm;
        assertEquals("alice@example.fr", form.email.email);
        assertFalse(form.email.emailValidated);
        assertEquals("prospect", form.identity.status);

        // Two minutes left: the next call renews the token first.
        AuthToken stored = signup.auth.authStore.authToken;
        stored.expiresIn = 120;
        signup.sessionStore.save(form, stored);

        AuthRepository auth = new AuthRepository();
        AccountRepository account = new AccountRepository(preferences);
        SplashDataSource splash = new SplashDataSource(IdentityApiClient.create(backend.baseUrl()), auth, account, new SessionStore(preferences), new SignupFlowState());
        RegistrationForm loaded = splash.load();
        assertEquals(form.seresId, loaded.seresId);
        assertTrue(account.loggedIn);
        assertNotEquals(stored.accessToken, auth.authStore.authToken.accessToken);

        // A token the backend no longer knows ends the session.
        api.setBearerToken("unknown");
        try {
            api.getUser(form.seresId);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof SessionExpiredError);
        }
    }

    @Test
    public void codesAreCheckedAndErrorsMapped() throws Exception {
        SignupRepository signup = signIn(api, "bob@example.fr");
        signup.updateMobileNumber("+33", "612345678");
        String sms = backend.lastCode("sms", "+33612345678");
        try {
            signup.validateMobileNumber(sms.equals("000000") ? "111111" : "000000");
            fail();
        } catch (VerificationCodeInvalidError expected) {
        }
        signup.validateMobileNumber(sms);
        assertTrue(signup.refreshUser().mobileNumber.mobileNumberValidated);

        SignupRepository other = signIn(IdentityApiClient.create(backend.baseUrl()), "carol@example.fr");
        try {
            other.updateMobileNumber("+33", "612345678");
            fail();
        } catch (MobileNumberUsedError expected) {
        }
        // The body of an error is read by more than one check before it is mapped.
        ActivationCode pvid = other.api.getSession(other.userId(), "A2345678");
        try {
            other.api.createPvidPrestation(other.userId(), pvid.getValue());
            fail();
        } catch (PvidPrestationPendingError expected) {
        }

        backend.completeProof(signup.userId());
        PairingResponse paired = null;
        for (int i = 0; i < 3 && paired == null; i++) {
            try {
                api.pair(signup.userId(), "AWRONG00");
            } catch (TooManyFailedAttemptsError e) {
                assertEquals(Integer.valueOf(900), e.attempts);
                paired = new PairingResponse();
            } catch (Exception e) {
                assertEquals("ActivationCodeInvalidError", e.getClass().getSimpleName());
            }
        }
        assertTrue("the third wrong code blocks", paired != null);

        backend.setMaintenance(true);
        try {
            signup.refreshUser();
            fail();
        } catch (MaintenanceError e) {
            assertTrue(e.displayCustomerService);
        }
    }

    @Test
    public void unreachableBackendIsNoInternet() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        try {
            IdentityApiClient.create("http://127.0.0.1:" + port + "/").getUser("someone");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof NoInternetError);
        }
    }
}
