package fr.mivaro.idn.ui.pages.signup.step2.idscan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.galtador.idv.sdk.doc.o.init;
import com.galtador.idv.sdk.doc.o.stop;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.VerifScannedDocumentDialog;
import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2IdScanActivity;
import fr.mivaro.idn.ui.pages.signup.step2.idscananalysis.IdScanAnalysisActivity;
import fr.mivaro.idn.ui.pages.signup.step2.idscanpermission.IdScanPermissionFragment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApplicationComponent;
import unnamed.NavigableActivity;
import unnamed.SignupFlowState;

/**
 * The scan page films the card, shows the crop for checking, and hands the validated image to the
 * analysis; without the camera permission, the permission page comes first.
 */
@RunWith(RobolectricTestRunner.class)
public class IdScanCaptureTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void validatedCaptureGoesToTheAnalysis() throws Exception {
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(230, 230, 220));
        g.fillRect(100, 100, 428, 270);
        g.dispose();
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        System.setProperty(init.IMAGE_PROPERTY, file.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        SignupStep2IdScanActivity activity = Robolectric.buildActivity(SignupStep2IdScanActivity.class).setup().get();
        VerifScannedDocumentDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            if (ShadowDialog.getLatestDialog() instanceof VerifScannedDocumentDialog) {
                dialog = (VerifScannedDocumentDialog) ShadowDialog.getLatestDialog();
            }
        }
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(428, ImageIO.read(new java.io.ByteArrayInputStream(dialog.imageBytes)).getWidth());

        dialog.findViewById(R.id.validateButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdScanAnalysisActivity.class.getName(), next.getComponent().getClassName());
        assertArrayEquals(dialog.imageBytes, ApplicationComponent.from(activity).get(SignupFlowState.class).scannedDocument);
    }

    @Test
    public void withoutTheCameraTheScanWaitsForThePermission() {
        SignupStep2IdScanActivity activity = Robolectric.buildActivity(SignupStep2IdScanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID) instanceof IdScanPermissionFragment);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID) instanceof IdScanFragment);
    }

    @After
    public void closeCamera() {
        if (stop.CaptureCallback$StartCallback != null) {
            stop.CaptureCallback$StartCallback.CaptureResult$Quadrangle();
        }
    }
}
