package fr.mivaro.idn.ui.pages.signup.step2.idscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.robolectric.Robolectric;

import com.galtador.idv.sdk.doc.api.CaptureResult;
import com.galtador.idv.sdk.doc.api.Configuration;
import com.galtador.idv.sdk.doc.o.init;
import com.galtador.idv.sdk.doc.o.stop;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The scan view films the test image through the capture SDK and hands over the document. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdScanViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CaptureResult captured;

    /** A black frame, with an ID card (85.60 × 53.98) lying on it when withCard. */
    private String frame(boolean withCard) throws Exception {
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, 640, 480);
        if (withCard) {
            g.setColor(new Color(230, 230, 220));
            g.fillRect(100, 100, 428, 270);
        }
        g.dispose();
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    private IdScanView scan(String image) throws Exception {
        System.setProperty(init.IMAGE_PROPERTY, image);
        Activity activity = Robolectric.setupActivity(Activity.class);
        IdScanView view = new IdScanView(activity);
        activity.setContentView(view);
        view.listener = result -> captured = result;
        view.captureConfiguration = new Configuration();
        view.startCapture();
        for (int i = 0; i < 40 && captured == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return view;
    }

    @Test
    public void documentInTheFrameIsCroppedAndHandedOver() throws Exception {
        scan(frame(true));
        assertNotNull(captured);
        BufferedImage crop = ImageIO.read(new ByteArrayInputStream(captured.cropFrame));
        assertEquals(428, crop.getWidth());
        assertEquals(270, crop.getHeight());
        assertEquals(100f, captured.quadrangle.topLeft.x, 0f);
    }

    @Test
    public void emptyFrameAsksToPlaceTheDocument() throws Exception {
        IdScanView view = scan(frame(false));
        assertNull(captured);
        assertEquals("Placez votre pièce d’identité dans le cadre.",
                view.idScanOverlayHints.tvDetectionWarning.getText().toString());
        // A capture asked for by hand finds no document either: nothing is handed over and the
        // scan goes on.
        view.captureSdk.triggerCapture();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(captured);
        assertTrue(stop.CaptureCallback$StartCallback.isRunning());
    }

    @After
    public void closeCamera() {
        if (stop.CaptureCallback$StartCallback != null) {
            stop.CaptureCallback$StartCallback.CaptureResult$Quadrangle();
        }
    }
}
