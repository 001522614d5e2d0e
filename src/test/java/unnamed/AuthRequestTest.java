package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.text.Spanned;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AuthRequestTest {

    @Test
    public void requestViewShowsTheRequestAndTheFraudBanner() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // What the Picasso library's manifest provider does on a device.
        Picasso.setSingletonInstance(new Picasso.Builder(activity).build());
        AuthRequestView view = new AuthRequestView(activity);
        view.setAuthRequestMeta(new AuthContext("svc", "Impots", "Connexion aux impôts", "https://127.0.0.1/logo.png", "Déclaration"));
        assertEquals("Connexion aux impôts", view.getBinding().secondTextView.getText().toString());
        assertEquals("Déclaration", view.getBinding().firstTextView.getText().toString());

        // An empty title hides its line; the banner's marked part loses its markers.
        view.setAuthRequestMeta(new AuthContext("svc", "Impots", "", null, null));
        assertEquals(View.GONE, view.getBinding().secondTextView.getVisibility());
        view.setupWaringBanner(new FraudBannerRemoteConfig(true, "Ne validez **jamais** au téléphone"));
        assertEquals(View.VISIBLE, view.getBinding().container.getVisibility());
        assertEquals("Ne validez jamais au téléphone", view.getBinding().thirdTextView.getText().toString());
        assertTrue(view.getBinding().thirdTextView.getText() instanceof Spanned);
        view.setupWaringBanner(new FraudBannerRemoteConfig(false, ""));
        assertEquals(View.INVISIBLE, view.getBinding().container.getVisibility());
    }

    @Test
    public void takingUpARequestTellsExpiredReadyOrFails() throws Exception {
        AuthViewModel viewModel = new AuthViewModel();
        viewModel.session = new AuthSession();
        viewModel.execute();
        ShadowLooper.idleMainLooper();
        assertEquals(ActionResult.Status2.EXPIRED, viewModel.session.authState.getValue().status);

        viewModel.session.start(AuthType.CLASSIC);
        try {
            viewModel.execute();
            fail("a request without its details cannot be shown");
        } catch (UnknownError expected) {
            assertNull(expected.message);
        }
        viewModel.session.request.context = new AuthContext("svc", "Impots", "Connexion", null, null);
        viewModel.execute();
        ShadowLooper.idleMainLooper();
        assertEquals(ActionResult.Status2.READY, viewModel.session.authState.getValue().status);
    }
}
