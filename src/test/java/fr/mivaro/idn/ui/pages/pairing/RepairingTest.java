package fr.mivaro.idn.ui.pages.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import fr.mivaro.idn.R;
import fr.mivaro.idn.core.errors.SmsOtpInvalidError;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.intro.SecretCodeCreationIntroFragment;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.pages.repairing.smsotp.intro.SmsOtpIntroFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.SignInService;
import unnamed.ApplicationComponent;
import unnamed.AuthorizationRequest;
import unnamed.IdentityApi2;
import unnamed.NavigableActivity;
import unnamed.NewPairingDialog;
import unnamed.PairingRepository;
import unnamed.PairingStep;
import unnamed.RegistrationForm;
import unnamed.SignupRepository;
import unnamed.SmsOtpInputFragment;

@RunWith(RobolectricTestRunner.class)
public class RepairingTest {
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
    public void aNewDeviceIsPairedAgainWithACodeBySms() throws Exception {
        ApplicationComponent component = ApplicationComponent.from(RuntimeEnvironment.getApplication());
        AuthorizationRequest request = new AuthorizationRequest();
        request.grant_type = "authorization_code";
        request.code = backend.authorize("lea@example.fr");
        RegistrationForm form = component.get(SignupRepository.class).login(request);

        Activity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        NewPairingDialog dialog = new NewPairingDialog(host);
        dialog.show();
        dialog.findViewById(R.id.buttonContinue).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PairingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PairingStep.REPAIRING, component.get(PairingRepository.class).pairingStore.pairingStep);

        PairingActivity activity = Robolectric.buildActivity(PairingActivity.class, started).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID) instanceof SmsOtpIntroFragment);
        SmsOtpIntroFragment intro = (SmsOtpIntroFragment) activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
        // The code is refused while the identity is not active: the failure is told in a dialog.
        intro.onClickContinueButton();
        for (int i = 0; i < 1000 && !(ShadowDialog.getLatestDialog() instanceof UnknownErrorDialog); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnknownErrorDialog);
        ShadowDialog.getLatestDialog().dismiss();

        IdentityApi2 api = component.get(IdentityApi2.class);
        api.updateMobileNumber(form.seresId, "+33", "612345678");
        backend.completeProof(form.seresId);
        api.pair(form.seresId, backend.lastCode("letter", form.seresId));
        api.activate(form.seresId, "device-token");
        shadowOf(Looper.getMainLooper()).idle();
        intro.onClickContinueButton();
        String sms = null;
        for (int i = 0; i < 1000 && sms == null; i++) {
            Thread.sleep(10);
            sms = backend.lastCode("sms", "+33612345678");
        }
        assertNotNull(sms);

        // The code is typed on the next step: a wrong one is refused and cleared, the right one
        // pairs the device again, which then creates its secret code.
        SmsOtpInputFragment input = null;
        for (int i = 0; i < 1000 && input == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            Object shown = activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
            input = shown instanceof SmsOtpInputFragment ? (SmsOtpInputFragment) shown : null;
        }
        HiddenCodeInput code = (HiddenCodeInput) input.binding.views.codeInput;
        code.setValue(sms.equals("000000") ? "111111" : "000000");
        for (int i = 0; i < 1000 && input.viewModel.otpError.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(input.viewModel.otpError.getValue().error instanceof SmsOtpInvalidError);
        assertEquals("", code.getValue());

        code.setValue(sms);
        for (int i = 0; i < 1000 && !(activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID) instanceof SecretCodeCreationIntroFragment); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID) instanceof SecretCodeCreationIntroFragment);
    }
}
