package fr.mivaro.idn.ui.pages.signup.step3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static fr.mivaro.idn.ui.pages.signup.step3.SignupStep3Test.open;
import static fr.mivaro.idn.ui.pages.signup.step3.SignupStep3Test.waitUntil;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import fr.mivaro.idn.ui.dialogs.bottom.ConfirmationBottomDialog;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;
import fr.mivaro.idn.ui.pages.signup.SignupJobs;
import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity;
import fr.mivaro.idn.ui.pages.splash.SplashActivity;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

import unnamed.Address;
import unnamed.ApplicationComponent;
import unnamed.BottomAddressInput;
import unnamed.DateSelectionFragment;
import unnamed.ModeRepository;
import unnamed.NavigableActivity;
import unnamed.PostmanMeetingAddressFormFragment;
import unnamed.Response;
import unnamed.SignupInput;
import unnamed.SwitchCallback;
import unnamed.VerificationMode;

/**
 * Verification with the postman at home, run as the user would against the backend stand-in: the
 * address search and form (and the zip codes the postman does not serve), the day, the booking.
 */
@RunWith(RobolectricTestRunner.class)
public class PostmanMeetingTest extends SignupJobs {
    private ModeRepository modes;

    @Before
    public void modes() {
        modes = ApplicationComponent.from(RuntimeEnvironment.getApplication()).get(ModeRepository.class);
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
        PostmanMeetingConfirmationFragment confirmation = (PostmanMeetingConfirmationFragment) shown(activity);
        // Once the countdown ends, a tap on the link asks again for the visit booked (its address
        // and day stay) and tells that the code was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        confirmation.resendCodeLinkButton.underlinedMessage.performClick();
        waitUntil(() -> confirmation.statusView.textView.getVisibility() == View.VISIBLE);
        assertEquals("Un code vous a été envoyé par SMS.", confirmation.statusView.textView.getText().toString());
        assertEquals("rdv", modes.getProof().type);
        assertEquals("prestationSuccessful", modes.getProof().simplifiedState);
        Calendar booked = Calendar.getInstance();
        booked.setTime(modes.getProof().dateMeeting);
        assertEquals(day, CalendarDay.from(booked));

        // On a device without a calendar app, adding the visit to the calendar leaves the page as it is.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        confirmation.requireView().findViewById(fr.mivaro.idn.R.id.button_3).performClick();
        assertTrue(shown(activity) instanceof PostmanMeetingConfirmationFragment);

        // Its cancel link is named and asks to confirm.
        assertEquals("Annuler le passage du facteur", ((TextView) confirmation.cancelVerificationModeButton.binding.text).getText().toString());
        confirmation.cancelVerificationModeButton.performClick();
        assertEquals("Voulez-vous annuler le passage du facteur ?",
                ((ConfirmationBottomDialog) ShadowDialog.getLatestDialog()).messageTextView.getText().toString());

        // Cancelling the appointment cancels the visit and answers on the event its loading went to.
        new SwitchCallback(0, confirmation).onCancelAppointment();
        waitUntil(() -> confirmation.viewModel2.confirmEvent2.getValue() != null
                && confirmation.viewModel2.confirmEvent2.getValue().status == Response.Status.SUCCESS);
        assertEquals("prestationCancelled", modes.getProof().simplifiedState);
    }

    @Test
    public void relaunchWithThePostmanChosenAndNothingBookedShowsTheError() throws Exception {
        passStep1();
        signup.updateIdentity(new SignupInput());
        modes.submitProof(VerificationMode.VERIFICATION_MODE_MEETING_POSTMAN);
        // The router has no step for it: the splash shows its error instead of its spinner.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UnknownErrorDialog);
        assertEquals("Erreur App doesn't know where to redirect the user",
                ((UnknownErrorDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString());
    }

    @Test
    public void addressOutsideThePostmansRoundsCannotBeSent() {
        // The form's fields need the app's Material theme.
        BottomAddressInput form = new BottomAddressInput(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        Address address = new Address();
        address.address = "12 rue de la Paix";
        address.zipCode = "75001";
        address.city = "Paris";
        form.setAddress(address);
        assertEquals(View.GONE, form.binding.hintWarning.getVisibility());
        assertTrue(form.binding.submitButton.isEnabled());

        // Hauts-de-Seine (92) is mainland; spaces in an overseas zip code do not hide the warning.
        address.zipCode = "92 100";
        address.city = "Boulogne-Billancourt";
        form.setAddress(address);
        assertEquals(View.GONE, form.binding.hintWarning.getVisibility());
        address.zipCode = "98 800";
        address.city = "Nouméa";
        form.setAddress(address);
        assertEquals(View.VISIBLE, form.binding.hintWarning.getVisibility());
        assertFalse(form.binding.submitButton.isEnabled());
        assertEquals("12 rue de la Paix", form.getStreetAddress());
    }
}
