package fr.mivaro.idn.ui.pages.pairing;

import static org.junit.Assert.assertEquals;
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
import fr.mivaro.idn.ui.pages.signup.SignupJobs;

import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApplicationComponent;
import unnamed.IdentityApi2;
import unnamed.NewPairingDialog;
import unnamed.PairingRepository;
import unnamed.PairingStep;
import unnamed.SmsOtpInputFragment;

@RunWith(RobolectricTestRunner.class)
public class RepairingTest extends SignupJobs {

    @Test
    public void aNewDeviceIsPairedAgainWithACodeBySms() throws Exception {
        ApplicationComponent component = ApplicationComponent.from(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        NewPairingDialog dialog = new NewPairingDialog(host);
        dialog.show();
        dialog.findViewById(R.id.buttonContinue).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PairingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PairingStep.REPAIRING, component.get(PairingRepository.class).pairingStore.pairingStep);

        PairingActivity activity = Robolectric.buildActivity(PairingActivity.class, started).setup().get();
        SmsOtpIntroFragment intro = (SmsOtpIntroFragment) shown(activity);
        // The code is refused while the identity is not active: the failure is told in a dialog.
        intro.onClickContinueButton();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UnknownErrorDialog);
        ShadowDialog.getLatestDialog().dismiss();

        IdentityApi2 api = component.get(IdentityApi2.class);
        api.updateMobileNumber(userId, "+33", "612345678");
        backend.completeProof(userId);
        api.pair(userId, backend.lastCode("letter", userId));
        api.activate(userId, "device-token");
        shadowOf(Looper.getMainLooper()).idle();
        String numberCode = backend.lastCode("sms", "+33612345678");
        intro.onClickContinueButton();
        waitFor(() -> !Objects.equals(backend.lastCode("sms", "+33612345678"), numberCode));
        String sms = backend.lastCode("sms", "+33612345678");

        // Back from the code page returns to "Nouvel appareil", whose button asks for a code again.
        waitFor(() -> shown(activity) instanceof SmsOtpInputFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shown(activity) instanceof SmsOtpIntroFragment);
        ((SmsOtpIntroFragment) shown(activity)).getView().findViewById(R.id.understood_button).performClick();
        waitFor(() -> !Objects.equals(backend.lastCode("sms", "+33612345678"), sms));
        String again = backend.lastCode("sms", "+33612345678");

        // The code is typed on the next step: a wrong one is refused and cleared, the right one
        // pairs the device again, which then creates its secret code.
        waitFor(() -> shown(activity) instanceof SmsOtpInputFragment);
        SmsOtpInputFragment input = (SmsOtpInputFragment) shown(activity);
        HiddenCodeInput code = (HiddenCodeInput) input.binding.views.codeInput;
        code.setValue(again.equals("000000") ? "111111" : "000000");
        waitFor(() -> input.viewModel.otpError.getValue() != null);
        assertTrue(input.viewModel.otpError.getValue().error instanceof SmsOtpInvalidError);
        assertEquals("", code.getValue());

        code.setValue(again);
        waitFor(() -> shown(activity) instanceof SecretCodeCreationIntroFragment);
    }
}
