package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.NumericKeyboard;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.pages.pairing.PairingActivity;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationFragment;
import util.auth.base.RemovalModeHolder;
import util.oob.OobPolicy;
import util.vendor.sdk.messaging.MspMessage;

/** The token gateway (the app's SDK service): without a licence key the SDK never starts and no token is made. */
@RunWith(RobolectricTestRunner.class)
public class ThalesTokenGatewayTest {
    @Test
    public void savingTheSecretCodeIsRefusedWithoutALicence() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PairingActivity.class)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, NavigableActivity.StepType.PAIRING_SECRET_CODE_CREATION_INTRO);
        PairingActivity activity = Robolectric.buildActivity(PairingActivity.class, intent).setup().get();
        activity.findViewById(R.id.create_secret_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NumericKeyboard keyboard = ((SecretCodeCreationFragment) activity.getSupportFragmentManager()
                .findFragmentById(NavigableActivity.CONTAINER_ID)).inputView.numericKeyboard;
        Button[] keys = {keyboard.binding.key2, keyboard.binding.key5, keyboard.binding.key8, keyboard.binding.key0};
        for (int round = 0; round < 2; round++) {
            for (Button key : keys) {
                key.performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof UnknownErrorDialog); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnknownErrorDialog);
        assertFalse(IdpClient.isConfigured());

        // The SDK core, given the gateway's modules and no licence key, refuses to start.
        assertThrows(Exception.class, () -> IdpClient.configure(new byte[0], new Configuration[] {
                new RemovalModeHolder(RemovalPolicy.RemovalMode.FAIL),
                new OobPolicy(OobRemovalPolicy.RemovalMode.FAIL, new CookieStore(), ServiceConfig.DEFAULT),
                new MspMessage(null, null)}));
        assertFalse(IdpClient.isConfigured());
    }
}
