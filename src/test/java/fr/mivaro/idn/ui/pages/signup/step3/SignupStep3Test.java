package fr.mivaro.idn.ui.pages.signup.step3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Layout;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.AR24HelpDialog;
import fr.mivaro.idn.ui.pages.signup.SignupJobs;
import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.confirmation.Ar24ConfirmationFragment;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosFragment;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosView;
import fr.mivaro.idn.ui.pages.signup.step3.idverifresult.error.IdVerifErrorFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postoffice.confirmation.PostOfficeConfirmationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.ApplicationComponent;
import unnamed.ModeRepository;
import unnamed.ModeSelectionFragment;
import unnamed.ModesObserver;
import unnamed.NavigableActivity;
import unnamed.PostOfficeMapFragment;
import unnamed.VerificationMode;

/**
 * Step 3 of the sign-up, each job run as the user would, against the backend stand-in: choosing
 * the mode, the registered e-mail, the post office, the postman at home, and the error result of a
 * proof the back office refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupStep3Test extends SignupJobs {
    private ModeRepository modes;

    @Before
    public void modes() {
        modes = ApplicationComponent.from(RuntimeEnvironment.getApplication()).get(ModeRepository.class);
    }

    static SignupStep2Activity open(NavigableActivity.StepType step) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignupStep2Activity.class)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, step);
        return Robolectric.buildActivity(SignupStep2Activity.class, intent).setup().get();
    }

    /** Runs the main looper (and lets the requests' threads answer) until the condition holds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void choosingTheModeRecordsItAndOpensItsFirstStep() throws Exception {
        SignupStep2Activity activity = open(NavigableActivity.StepType.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION);
        waitUntil(() -> shown(activity) instanceof ModeSelectionFragment
                && ((ModeSelectionFragment) shown(activity)).viewModel.modeConfig != null);
        ModeSelectionFragment fragment = (ModeSelectionFragment) shown(activity);
        // Without an identity yet, only the online modes are offered.
        assertFalse(ModesObserver.cardOf(fragment.binding, VerificationMode.VERIFICATION_MODE_POST_OFFICE).available);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.warning).getVisibility());

        ModesObserver.cardOf(fragment.binding, VerificationMode.VERIFICATION_MODE_POST_OFFICE).binding.container.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shown(activity) instanceof ModeSelectionFragment);
        assertEquals(null, modes.getProof().type);

        ModesObserver.cardOf(fragment.binding, VerificationMode.VERIDFICATION_MODE_LRE).binding.container.performClick();
        waitUntil(() -> shown(activity) instanceof Ar24TosFragment);
        assertEquals("lre", modes.getProof().type);
    }

    @Test
    // Text measured as on a device, so that a touch finds a link inside a line.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registeredEmailIsSentOnceItsTermsAreAccepted() throws Exception {
        modes.submitProof(VerificationMode.VERIDFICATION_MODE_LRE);
        SignupStep2Activity activity = open(NavigableActivity.StepType.SIGNUP_STEP3_AR24_TOS);
        waitUntil(() -> shown(activity) instanceof Ar24TosFragment);
        Ar24TosView view = (Ar24TosView) shown(activity).getView();
        assertFalse(view.button.isEnabled());

        // "En savoir plus" opens the help, whose link opens its page; its close button closes it.
        tap(view.ar24Message, "En savoir plus");
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof AR24HelpDialog && help.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        tap(((AR24HelpDialog) help).introParagraph2View, "l'aide du service");
        assertEquals("https://ar24.example/aide", shadowOf(activity).getNextStartedActivity().getDataString());
        help.findViewById(R.id.end_button).performClick();
        assertFalse(help.isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        view.checkbox.setChecked(true);
        assertTrue(view.button.isEnabled());
        view.button.performClick();
        waitUntil(() -> shown(activity) instanceof Ar24ConfirmationFragment);
        assertEquals("prestationSuccessful", modes.getProof().simplifiedState);
    }

    /** Touches a text where the given words begin, as a finger would. */
    static void tap(TextView text, String words) {
        Layout layout = text.getLayout();
        int offset = text.getText().toString().indexOf(words);
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset) + 1;
        float y = text.getTotalPaddingTop() + layout.getLineTop(layout.getLineForOffset(offset)) + 1;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    @Test
    public void postOfficeCodeIsSentAgainByATapOnItsLinkOnceTheCountdownEnds() throws Exception {
        modes.submitProof(VerificationMode.VERIFICATION_MODE_POST_OFFICE);
        SignupStep2Activity activity = open(NavigableActivity.StepType.SIGNUP_STEP3_POST_OFFICE_CONFIRMATION);
        waitUntil(() -> shown(activity) instanceof PostOfficeConfirmationFragment);
        PostOfficeConfirmationFragment fragment = (PostOfficeConfirmationFragment) shown(activity);
        TextView link = (TextView) fragment.resendCodeLinkButton.underlinedMessage.binding.text;
        assertFalse(fragment.resendCodeLinkButton.underlinedMessage.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(link.getText().toString(), link.getText().toString().matches("Nouveau code dans 4\\d s"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("Renvoyer le code", link.getText().toString());
        // The tap on the link's text sends the code again and counts down anew.
        fragment.resendCodeLinkButton.underlinedMessage.performClick();
        waitUntil(() -> fragment.statusView.textView.getVisibility() == View.VISIBLE);
        assertEquals("prestationSuccessful", modes.getProof().simplifiedState);
        assertTrue(link.getText().toString().matches("Nouveau code dans \\d+ s"));

        // Back from the map, the link reads its text.
        activity.findViewById(R.id.idverifmode_confirmation_postoffice_go_to_map_button).performClick();
        waitUntil(() -> shown(activity) instanceof PostOfficeMapFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(() -> shown(activity) == fragment && fragment.getView() != null);
        assertEquals("Renvoyer le code", ((TextView) fragment.resendCodeLinkButton.underlinedMessage.binding.text).getText().toString());
    }

    @Test
    public void postOfficeProofRefusedByTheBackOfficeOffersToChooseTheModeAgain() throws Exception {
        passStep1();
        modes.submitProof(VerificationMode.VERIFICATION_MODE_POST_OFFICE);
        HttpURLConnection refusal = (HttpURLConnection) new URL(backend.baseUrl() + "_backoffice/users/" + userId
                + "/proof/fail?state=prestationPhysicFailed").openConnection();
        refusal.setRequestMethod("POST");
        assertEquals(200, refusal.getResponseCode());

        SignupStep2Activity activity = (SignupStep2Activity) launch();
        assertTrue(shown(activity) instanceof IdVerifErrorFragment);
        assertEquals("La vérification de votre identité a échoué", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        activity.findViewById(R.id.button).performClick();
        // The click guard of the bound views opens again once the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        SignupStep2Activity next = Robolectric.buildActivity(SignupStep2Activity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitUntil(() -> shown(next) instanceof ModeSelectionFragment && ((ModeSelectionFragment) shown(next)).viewModel.modeConfig != null);
    }
}
