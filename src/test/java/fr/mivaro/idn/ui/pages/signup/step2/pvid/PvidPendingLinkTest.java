package fr.mivaro.idn.ui.pages.signup.step2.pvid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.SignInService;
import unnamed.ActivationManager;
import unnamed.ApplicationComponent;
import unnamed.AuthorizationRequest;
import unnamed.IdentityApi2;
import unnamed.NavigableActivity;
import unnamed.SignupRepository;

/** The video proofing step asks the backend for the session and opens the provider's page. */
@RunWith(RobolectricTestRunner.class)
public class PvidPendingLinkTest {
    private SignInService backend;

    @Before
    public void startBackend() throws Exception {
        backend = SignInService.start(0);
        System.setProperty("idn.api.baseUrl", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("idn.api.baseUrl");
    }

    /** Signs the user in and shows the pending link step; returns the next activity started. */
    private Intent showPendingLink(boolean withActivationCode) throws Exception {
        ApplicationComponent component = ApplicationComponent.from(RuntimeEnvironment.getApplication());
        AuthorizationRequest request = new AuthorizationRequest();
        request.grant_type = "authorization_code";
        request.code = backend.authorize("paul@example.fr");
        String userId = component.get(SignupRepository.class).login(request).seresId;
        if (withActivationCode) {
            // The code the user created on the previous step carries the PVID calls.
            component.get(ActivationManager.class).setToken(component.get(IdentityApi2.class).getSession(userId, "12345678"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignupStep2Activity.class)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, NavigableActivity.StepType.SIGNUP_STEP2_PVID_PENDING_LINK);
        SignupStep2Activity activity = Robolectric.buildActivity(SignupStep2Activity.class, intent).setup().get();
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null || ShadowToast.getLatestToast() != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void providersPageOpensWithTheSessionLink() throws Exception {
        Intent page = showPendingLink(true);
        assertNotNull(page);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith(backend.baseUrl() + "pvid/"));
    }

    @Test
    public void withoutActivationCodeTheUserIsTold() throws Exception {
        showPendingLink(false);
        assertEquals("Le lien de vérification n’a pas pu être obtenu. Réessayez plus tard.", ShadowToast.getTextOfLatestToast());
    }
}
