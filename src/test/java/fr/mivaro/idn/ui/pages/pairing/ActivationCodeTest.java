package fr.mivaro.idn.ui.pages.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputFragment;
import fr.mivaro.idn.ui.pages.pairing.newnumber.NewNumberFragment;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.intro.SecretCodeCreationIntroFragment;
import fr.mivaro.idn.ui.pages.signup.SignupJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApplicationComponent;
import unnamed.IdentityApi2;
import unnamed.NavigableActivity;
import unnamed.PairingRepository;

@RunWith(RobolectricTestRunner.class)
public class ActivationCodeTest extends SignupJobs {

    @Test
    public void theLetterCodePairsTheDeviceAWrongOneIsRefused() throws Exception {
        passStep1();
        backend.completeProof(userId);
        String letterCode = backend.lastCode("letter", userId);

        // From the start, the splash opens the pairing at its intro, whose button leads to the code.
        PairingActivity activity = (PairingActivity) launch();
        activity.findViewById(R.id.next_button).performClick();
        ActivationCodeInputFragment fragment = (ActivationCodeInputFragment) shown(activity);

        fragment.codeInput.setValue("A2345678".equals(letterCode) ? "A2345679" : "A2345678");
        waitFor(() -> fragment.codeInput.message.getVisibility() == View.VISIBLE);
        assertTrue(shown(activity) instanceof ActivationCodeInputFragment);
        assertEquals(fragment.codeInput.charViews.get(0).getWidth(), fragment.codeInput.charViews.get(7).getWidth());

        fragment.codeInput.setValue(letterCode);
        waitFor(() -> shown(activity) instanceof SecretCodeCreationIntroFragment);
        assertNotNull(ApplicationComponent.from(RuntimeEnvironment.getApplication())
                .get(PairingRepository.class).pairingStore.pairingState.registrationCode);
        // The used code's pages aren't shown again: back leaves the pairing, one page shown till then.
        activity.onBackPressed();
        shown(activity);
        assertEquals(1, ((ViewGroup) activity.findViewById(NavigableActivity.CONTAINER_ID)).getChildCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChangedNumberOpensTheNewNumberPage() throws Exception {
        ApplicationComponent.from(RuntimeEnvironment.getApplication()).get(IdentityApi2.class).updateMobileNumber(userId, "+33", "612345678");
        signup.refreshUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PairingActivity.class)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, NavigableActivity.StepType.PAIRING_ACTIVATION_CODE_INPUT);
        PairingActivity activity = Robolectric.buildActivity(PairingActivity.class, intent).setup().get();
        assertEquals("Saisissez votre code d’activation", ((TextView) activity.headerSecondary.binding.titleView).getText().toString());

        activity.findViewById(R.id.new_number_button).performClick();
        NewNumberFragment page = (NewNumberFragment) shown(activity);
        assertEquals("Numéro enregistré : +33 612345678", page.savedPhoneNumberView.getText().toString());
        // The header's back returns to the code page, one page back.
        activity.headerSecondary.binding.backButton.performClick();
        assertTrue(shown(activity) instanceof ActivationCodeInputFragment);
        assertFalse(activity.isFinishing());
    }
}
