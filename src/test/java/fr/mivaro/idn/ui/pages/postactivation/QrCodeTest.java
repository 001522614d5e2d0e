package fr.mivaro.idn.ui.pages.postactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import fr.mivaro.idn.ui.pages.postactivation.qrcode.QrCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AccountRepository;
import unnamed.ApplicationComponent;
import unnamed.NavigableActivity;
import unnamed.RegistrationForm;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest {

    @Test
    public void showsTheIdentifierAsQrCodeAndTheIntroOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        RegistrationForm form = new RegistrationForm();
        form.seresId = "u-4242";
        ApplicationComponent.from(app).get(AccountRepository.class).registrationForm = form;

        QrCodeFragment fragment = open(app);
        assertEquals(View.VISIBLE, fragment.qrCodeIntroView.getVisibility());
        Bitmap bitmap = ((BitmapDrawable) fragment.qrView.qrCodeView.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("LIN|u-4242", new QRCodeReader().decode(image).getText());

        // The intro is shown on the first visit only.
        assertEquals(View.GONE, open(app).qrCodeIntroView.getVisibility());
    }

    private static QrCodeFragment open(Context app) {
        Intent intent = new Intent(app, PostActivationActivity.class)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, NavigableActivity.StepType.POST_ACTIVATION_QR_CODE);
        PostActivationActivity activity = Robolectric.buildActivity(PostActivationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        QrCodeFragment fragment = (QrCodeFragment) activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
        assertNotNull(fragment);
        return fragment;
    }
}
