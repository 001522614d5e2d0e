package fr.mivaro.idn.ui.pages.signup.step2.idtypechange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BaseBottomDialog;
import unnamed.DocumentType;
import unnamed.DocumentTypePicker;

/** Changing the identity document type: the current type is shown chosen, choosing it again changes nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentTypeChangeTest {

    private DocumentType chosen;

    @Test
    public void anotherTypeIsReportedAndTheCurrentOneIsNot() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.create().get();
        BaseBottomDialog dialog = DocumentTypePicker.show(activity, DocumentType.PASSEPORT, type -> chosen = type);
        ShadowLooper.idleMainLooper();
        IdTypeChangeView view = (IdTypeChangeView) ShadowDialog.getLatestDialog().findViewById(R.id.card_passport).getParent().getParent();

        assertTrue(view.cardPassport.getSelected());
        assertFalse(view.cardIdCard.getSelected());
        view.cardPassport.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(chosen);
        assertTrue(dialog.isShowing());

        view.cardResidencePermit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DocumentType.RESIDENCE_PERMIT, chosen);
        assertFalse(dialog.isShowing());
    }
}
