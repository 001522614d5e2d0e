package fr.mivaro.idn.ui.pages.signup.step2.idnumberinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.FindIdDocumentNumberHelpDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The ID number screen shows where the number is printed, and hands back only a complete number. */
@RunWith(RobolectricTestRunner.class)
public class IdNumberInputTest {

    @Test
    public void passportNumberIsTypedAfterTheHelpAndHandedBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdNumberInputActivity.class)
                .putExtra("ARG_DOCUMENT_TYPE", FindIdDocumentNumberHelpDialog.HelpDocumentType.DOCUMENT_TYPE_PASSPORT);
        IdNumberInputActivity activity = Robolectric.buildActivity(IdNumberInputActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof FindIdDocumentNumberHelpDialog);
        assertEquals("Où trouver le numéro de votre passeport ?", ((FindIdDocumentNumberHelpDialog) help).title.getText().toString());
        help.findViewById(R.id.understood_button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(help.isShowing());

        IdNumberInputFragment fragment = (IdNumberInputFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // A number shorter than the nine characters of the document can't be validated.
        fragment.inputView.codeInput.setValue("12AB3456");
        assertFalse(fragment.inputView.btnValidate.isEnabled());

        fragment.inputView.codeInput.setValue("12AB34567");
        assertTrue(fragment.inputView.btnValidate.isEnabled());
        fragment.inputView.btnValidate.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("12AB34567", shadowOf(activity).getResultIntent().getStringExtra("RESULT_EXTRA_ID_NUMBER"));
    }
}
