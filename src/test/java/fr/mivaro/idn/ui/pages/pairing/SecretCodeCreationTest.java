package fr.mivaro.idn.ui.pages.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.NumericKeyboard;
import fr.mivaro.idn.ui.dialogs.bottom.CreateSecretCodeErrorDialog;
import fr.mivaro.idn.ui.dialogs.bottom.CreateSecretCodeErrorDialog.SecretCodeError;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationFragment;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationInputView.Step;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.NavigableActivity;

@RunWith(RobolectricTestRunner.class)
public class SecretCodeCreationTest {

    @Test
    public void aCodeBreakingARuleOrNotConfirmedIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PairingActivity.class)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, NavigableActivity.StepType.PAIRING_SECRET_CODE_CREATION_INTRO);
        PairingActivity activity = Robolectric.buildActivity(PairingActivity.class, intent).setup().get();
        activity.findViewById(R.id.create_secret_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SecretCodeCreationFragment fragment = (SecretCodeCreationFragment)
                activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);

        type(fragment, "1111");
        assertError(SecretCodeError.SecretCodeIs4TimesTheSameNumber);
        type(fragment, "4321");
        assertError(SecretCodeError.SecretCodeIs4SuccessiveNumbers);
        assertEquals(Step.DEFINE, fragment.inputView.step);
        assertEquals("", fragment.inputView.secretCodeInputDefine.getValue());

        type(fragment, "2580");
        assertEquals(Step.CONFIRM, fragment.inputView.step);
        type(fragment, "2581");
        for (int i = 0; i < 200 && fragment.inputView.step == Step.CONFIRM; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertError(SecretCodeError.SecretCodeConfirmationDoesNotMatch);
        assertEquals(Step.DEFINE, fragment.inputView.step);
    }

    private static void type(SecretCodeCreationFragment fragment, String code) {
        NumericKeyboard keyboard = fragment.inputView.numericKeyboard;
        android.widget.Button[] keys = {keyboard.binding.key0, keyboard.binding.key1, keyboard.binding.key2, keyboard.binding.key3,
                keyboard.binding.key4, keyboard.binding.key5, keyboard.binding.key6, keyboard.binding.key7, keyboard.binding.key8,
                keyboard.binding.key9};
        for (char c : code.toCharArray()) {
            keys[c - '0'].performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertError(SecretCodeError error) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CreateSecretCodeErrorDialog);
        assertEquals(error, ((CreateSecretCodeErrorDialog) dialog).errorHandler.error);
        assertEquals(dialog.getContext().getString(error.message), ((CreateSecretCodeErrorDialog) dialog).messageView.getText().toString());
        dialog.dismiss();
    }
}
