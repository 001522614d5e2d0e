package fr.mivaro.idn.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import fr.mivaro.idn.R;
import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.main.MainAppStarter;
import fr.mivaro.idn.v3.ui.components.SecretCodeInput;
import fr.mivaro.idn.v3.ui.modules.auth.AuthActivity;
import fr.mivaro.idn.v3.ui.modules.postactivation.PostActivationActivity;

import unnamed.AccountRepository;
import unnamed.AppStorage;
import unnamed.RegistrationForm;

import util.base.BaseActivity;

/** The v3 screens open from their intents: the post-activation pages and the authentication request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainAppStarter.class)
public class V3ScreensTest {

    @Before
    public void signIn() {
        RegistrationForm form = new RegistrationForm();
        form.seresId = "seres-42";
        form.identity.firstName = "Ada";
        form.identity.lastName = "Lovelace";
        AppComponent.getInstance().getAppComponent().get(AccountRepository.class).registrationForm = form;
    }

    @Test
    public void postActivationFinishesThePendingSetupAndItsNavBarShowsEachPage() throws InterruptedException {
        AppStorage storage = AppComponent.getInstance().getStorage();
        storage.editor.putBoolean("USER_IS_PAIRED_AND_ACTIVATED_ON_THIS_DEVICE", true).apply();

        PostActivationActivity activity = Robolectric.buildActivity(PostActivationActivity.class, new Intent()).setup().get();
        assertNotNull(activity.findViewById(R.id.recyclerView));
        for (int i = 0; i < 50 && storage.getPreferences().getActivationState() != AppComponent.ACTIVATED; i++) {
            Thread.sleep(100);
        }
        assertEquals(AppComponent.ACTIVATED, storage.getPreferences().getActivationState());
        assertEquals("seres-42", storage.getPreferences().getUserIdentifier());

        click(activity.findViewById(R.id.settingContainer));
        ShadowLooper.idleMainLooper();
        assertEquals("Ada Lovelace", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
        assertEquals("AL", ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        click(activity.findViewById(R.id.myIdentityContainer));
        ShadowLooper.idleMainLooper();
        assertNotNull(((ImageView) activity.findViewById(R.id.imageView)).getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qrCodeIntroView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tooltip).getVisibility());
    }

    @Test
    public void authRequestIsRejectedOrExpiresAndTheAcceptedScreenGreetsTheUser() {
        AuthActivity classic = Robolectric.buildActivity(AuthActivity.class, new Intent().putExtra("AUTH", "CLASSIC")).setup().get();
        assertEquals(classic.getString(R.string.page_auth_input_subtitle_auth_type_classic),
                ((TextView) classic.findViewById(R.id.textView2)).getText().toString());

        // No request is pending: the code typed on the keyboard is not sent, the request has expired.
        for (int key : new int[] {R.id.kbKey1, R.id.kbKey2, R.id.kbKey3, R.id.kbKey4}) {
            click(classic.findViewById(key));
        }
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.textView1);
        assertEquals(classic.getString(R.string.dialog_auth_request_expired_error_title), title.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        click(classic.findViewById(R.id.btnReject));
        ShadowLooper.idleMainLooper();
        assertEquals(classic.getString(R.string.v3_auth_rejected_title),
                ((TextView) classic.findViewById(R.id.pageTitle)).getText().toString());

        // A QR code request answers its caller instead: 12 is rejected.
        AuthActivity qrCode = Robolectric.buildActivity(AuthActivity.class, new Intent().putExtra("AUTH", "QR")).setup().get();
        click(qrCode.findViewById(R.id.btnReject));
        assertTrue(qrCode.isFinishing());
        assertEquals(12, shadowOf(qrCode).getResultCode());

        classic.openScreen(BaseActivity.Screen.AUTH_SUCCESSFULLY_ACCEPTED, false);
        ShadowLooper.idleMainLooper();
        assertEquals("Merci Ada, votre connexion est validée",
                ((TextView) classic.findViewById(R.id.pageTitle)).getText().toString());
    }

    @Test
    public void secretCodeEntryKeepsFourDigitsAndBackspaceErasesTheLast() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, new Intent()).setup().get();
        SecretCodeInput input = activity.findViewById(R.id.secretCodeInput);
        List<String> completed = new ArrayList<>();
        SecretCodeInput.ValueKeyListener listener = new SecretCodeInput.ValueKeyListener(input) {
            @Override
            public void onComplete(String value) {
                completed.add(value);
            }
        };
        listener.onKeyPressed(2, -1);
        assertEquals("", input.getValue());
        for (int digit : new int[] {0, 7, 4, 2, 9}) {
            listener.onKeyPressed(1, digit);
        }
        assertEquals("0742", input.getValue());
        listener.onKeyPressed(2, -1);
        assertEquals("074", input.getValue());
        listener.onKeyPressed(1, 1);
        assertEquals(Arrays.asList("0742", "0741"), completed);
    }

    private static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }
}
