package fr.mivaro.idn.ui.pages.signup.step2.idscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.TooManyFailedScanAttemptsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ScanAnalytics;

/** After too many failed scans, the user goes on by typing the data, and the usual close handling is skipped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanFailureDialogTest {

    private int manualEntries;
    private int closes;

    @Test
    public void manualEntryLeavesTheScanWithoutTheCloseHandling() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.create().get();
        TooManyFailedScanAttemptsDialog dialog = new TooManyFailedScanAttemptsDialog(activity, () -> manualEntries++, new ScanAnalytics(1));
        dialog.withDismissListener(d -> closes++);
        dialog.show();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.on_manual_click).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(1, manualEntries);
        assertEquals(0, closes);
    }
}
