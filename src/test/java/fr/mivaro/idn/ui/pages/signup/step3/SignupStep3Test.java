package fr.mivaro.idn.ui.pages.signup.step3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import fr.mivaro.idn.App;
import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.confirmation.Ar24ConfirmationFragment;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosFragment;
import fr.mivaro.idn.ui.pages.signup.step3.ar24.tos.Ar24TosView;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postoffice.confirmation.PostOfficeConfirmationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import stubs.backend.SignInService;
import unnamed.ApplicationComponent;
import unnamed.AuthorizationRequest;
import unnamed.DateSelectionFragment;
import unnamed.ModeRepository;
import unnamed.ModeSelectionFragment;
import unnamed.ModesObserver;
import unnamed.NavigableActivity;
import unnamed.PostmanMeetingAddressFormFragment;
import unnamed.SignupRepository;
import unnamed.VerificationMode;

/**
 * Step 3 of the sign-up, each job run as the user would, against the backend stand-in: choosing
 * the mode, the registered e-mail, the post office, the postman at home, and the error result.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupStep3Test {
    private SignInService backend;
    private ModeRepository modes;

    @Before
    public void setUp() throws Exception {
        backend = SignInService.start(0);
        System.setProperty("idn.api.baseUrl", backend.baseUrl());
        App app = ApplicationProvider.getApplicationContext();
        ApplicationComponent component = ApplicationComponent.from(app);
        AuthorizationRequest request = new AuthorizationRequest();
        request.grant_type = "authorization_code";
        request.code = backend.authorize("step3@example.fr");
        component.get(SignupRepository.class).login(request);
        modes = component.get(ModeRepository.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static SignupStep2Activity open(NavigableActivity.StepType step) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SignupStep2Activity.class)
                .putExtra(NavigableActivity.ARG_INITIAL_FRAGMENT, step);
        return Robolectric.buildActivity(SignupStep2Activity.class, intent).setup().get();
    }

    /** Runs the main looper (and lets the requests' threads answer) until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Fragment shown(SignupStep2Activity activity) {
        return activity.getSupportFragmentManager().findFragmentById(NavigableActivity.CONTAINER_ID);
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
    public void registeredEmailIsSentOnceItsTermsAreAccepted() throws Exception {
        modes.submitProof(VerificationMode.VERIDFICATION_MODE_LRE);
        SignupStep2Activity activity = open(NavigableActivity.StepType.SIGNUP_STEP3_AR24_TOS);
        waitUntil(() -> shown(activity) instanceof Ar24TosFragment);
        Ar24TosView view = (Ar24TosView) shown(activity).getView();
        assertFalse(view.button.isEnabled());

        view.checkbox.setChecked(true);
        assertTrue(view.button.isEnabled());
        view.button.performClick();
        waitUntil(() -> shown(activity) instanceof Ar24ConfirmationFragment);
        assertEquals("prestationInProcess", modes.getProof().simplifiedState);
    }

    @Test
    public void postOfficeCodeCanBeSentAgainOnceTheCountdownEnds() throws Exception {
        modes.submitProof(VerificationMode.VERIFICATION_MODE_POST_OFFICE);
        SignupStep2Activity activity = open(NavigableActivity.StepType.SIGNUP_STEP3_POST_OFFICE_CONFIRMATION);
        waitUntil(() -> shown(activity) instanceof PostOfficeConfirmationFragment);
        PostOfficeConfirmationFragment fragment = (PostOfficeConfirmationFragment) shown(activity);
        assertFalse(fragment.resendCodeLinkButton.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(fragment.resendCodeLinkButton.isEnabled());
        activity.findViewById(R.id.resend_code_link_button).performClick();
        waitUntil(() -> fragment.statusView.textView.getVisibility() == View.VISIBLE);
        assertEquals("prestationInProcess", modes.getProof().simplifiedState);
    }

    @Test
    public void postmanVisitIsBookedAtTheChosenAddressAndDay() throws Exception {
        modes.submitProof(VerificationMode.VERIFICATION_MODE_MEETING_POSTMAN);
        SignupStep2Activity activity = open(NavigableActivity.StepType.SIGNUP_STEP3_POSTMAN_MEETING_ADDRESS_SEARCH);
        waitUntil(() -> shown(activity) instanceof PostmanMeetingAddressSearchFragment);
        PostmanMeetingAddressSearchFragment search = (PostmanMeetingAddressSearchFragment) shown(activity);
        // Two characters are not looked up.
        search.searchView.editText.setText("12");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, search.searchView.recyclerView.getVisibility());

        search.searchView.editText.setText("12 rue Paris");
        RecyclerView list = search.searchView.recyclerView;
        waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        waitUntil(() -> shown(activity) instanceof PostmanMeetingAddressFormFragment);
        PostmanMeetingAddressFormFragment form = (PostmanMeetingAddressFormFragment) shown(activity);
        assertEquals("75001", form.addressView.binding.zipCodeInput.getValue());

        form.addressView.binding.submitButton.performClick();
        waitUntil(() -> shown(activity) instanceof DateSelectionFragment
                && ((DateSelectionFragment) shown(activity)).binding.calendarView.unavailableDecorator.dates.size() > 0);
        DateSelectionFragment dates = (DateSelectionFragment) shown(activity);
        CalendarDay day = dates.binding.calendarView.unavailableDecorator.dates.get(0);
        MaterialCalendarView calendar = dates.binding.calendarView.binding.calendar;
        calendar.setDateSelected(day, true);
        dates.binding.calendarView.dateChangedListener.onDateSelected(calendar, day, true);
        assertTrue(dates.binding.actionButton.isEnabled());
        dates.binding.actionButton.performClick();

        waitUntil(() -> shown(activity) instanceof PostmanMeetingConfirmationFragment);
        assertEquals("rdv", modes.getProof().type);
        assertEquals("prestationInProcess", modes.getProof().simplifiedState);
        Calendar booked = Calendar.getInstance();
        booked.setTime(modes.getProof().dateMeeting);
        assertEquals(day, CalendarDay.from(booked));
    }

    @Test
    public void failedVerificationOffersToChooseTheModeAgain() {
        SignupStep2Activity activity = open(NavigableActivity.StepType.SIGNUP_STEP3_ID_VERIF_RESULT_ERROR);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SignupStep2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(NavigableActivity.StepType.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION,
                next.getSerializableExtra(NavigableActivity.ARG_INITIAL_FRAGMENT));
        assertTrue(activity.isFinishing());
    }
}
