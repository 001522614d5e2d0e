package fr.mivaro.idn.ui.pages.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputFragment;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.intro.SecretCodeCreationIntroFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.SignInService;
import unnamed.ApplicationComponent;
import unnamed.AuthorizationRequest;
import unnamed.NavigableActivity;
import unnamed.PairingRepository;
import unnamed.SignupRepository;

@RunWith(RobolectricTestRunner.class)
public class ActivationCodeTest {
    private static SignInService backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = SignInService.start(0);
        System.setProperty("idn.api.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theLetterCodePairsTheDeviceAWrongOneIsRefused() throws Exception {
        ApplicationComponent component = ApplicationComponent.from(RuntimeEnvironment.getApplication());
        AuthorizationRequest request = new AuthorizationRequest();
        request.grant_type = "authorization_code";
        request.code = backend.authorize("paul@example.fr");
        String userId = component.get(SignupRepository.class).login(request).seresId;
        backend.completeProof(userId);
        String letterCode = backend.lastCode("letter", userId);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PairingActivity.class)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, NavigableActivity.StepType.PAIRING_ACTIVATION_CODE_INPUT);
        PairingActivity activity = Robolectric.buildActivity(PairingActivity.class, intent).setup().get();
        ActivationCodeInputFragment fragment = (ActivationCodeInputFragment) shown(activity);

        fragment.codeInput.setValue("A2345678".equals(letterCode) ? "A2345679" : "A2345678");
        for (int i = 0; i < 300 && fragment.codeInput.message.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, fragment.codeInput.message.getVisibility());
        assertTrue(shown(activity) instanceof ActivationCodeInputFragment);

        fragment.codeInput.setValue(letterCode);
        for (int i = 0; i < 300 && !(shown(activity) instanceof SecretCodeCreationIntroFragment); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shown(activity) instanceof SecretCodeCreationIntroFragment);
        assertNotNull(component.get(PairingRepository.class).pairingStore.pairingState.registrationCode);
    }

    private static Fragment shown(PairingActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
    }
}
