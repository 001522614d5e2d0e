package fr.mivaro.idn.ui.pages.signup.step3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import fr.mivaro.idn.R;
import fr.mivaro.idn.core.entities.PostOffice;
import fr.mivaro.idn.ui.components.CalendarView;
import fr.mivaro.idn.ui.components.PostOfficeView;
import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.ModeConfig;
import unnamed.NavigableActivity;
import unnamed.VerificationConfig;
import unnamed.VerificationMode;
import unnamed.VerificationType;

/** The rules step 3 rests on: the modes offered and where each leads, the days, the address. */
@RunWith(RobolectricTestRunner.class)
public class Step3RulesTest {

    @Test
    public void postOfficeCardGroupsFollowingDaysThatShareTheirHours() {
        String week = "09:00-12:00,14:00-17:30";
        PostOffice office = new PostOffice("123", "PARIS LOUVRE", "52 rue du Louvre", "75001", "Paris", "75",
                week, week, week, week, week, "09:00-12:00", "", "48.86", "2.34", true, 1);
        PostOfficeView card = new PostOfficeView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        card.setPostOffice(office);

        assertEquals("Paris Louvre", card.binding.name.getText().toString());
        assertEquals("52 rue du Louvre, 75001 Paris", card.binding.address.getText().toString());
        List<Pair<String, String>> rows = card.openingHoursAdapter.openingHours;
        assertEquals(3, rows.size());
        assertEquals("Lundi - Vendredi", rows.get(0).first);
        assertEquals("Samedi", rows.get(1).first);
        assertEquals("Dimanche", rows.get(2).first);
        assertEquals("Fermé", rows.get(2).second);
    }

    @Test
    public void modesMapToTheirProofTypeAvailabilityAndFirstStep() {
        IdVerifModeSelectionViewModel viewModel = new IdVerifModeSelectionViewModel();
        String[] codes = {"lre", "pvid", "office", "rdv"};
        NavigableActivity.StepType[] steps = {NavigableActivity.StepType.SIGNUP_STEP3_AR24_TOS,
                NavigableActivity.StepType.SIGNUP_STEP2_PVID_ACTIVATION_CODE_CREATION,
                NavigableActivity.StepType.SIGNUP_STEP3_POST_OFFICE_CONFIRMATION,
                NavigableActivity.StepType.POSTMAN_MEETING_INTRO};
        for (VerificationMode mode : VerificationMode.values()) {
            viewModel.verifMode = mode;
            assertEquals(codes[mode.ordinal()], viewModel.getModeCode());
            assertEquals(steps[mode.ordinal()], viewModel.getNextStep());
            // Before the modes are loaded, any can be chosen.
            assertTrue(viewModel.isAvailable(mode));
        }

        viewModel.modeConfig = new ModeConfig();
        viewModel.modeConfig.config = new VerificationConfig();
        viewModel.modeConfig.config.verificationType = VerificationType.FACE_TO_FACE;
        assertFalse(viewModel.isAvailable(VerificationMode.VERIDFICATION_MODE_LRE));
        assertFalse(viewModel.isAvailable(VerificationMode.VERIFICATION_MODE_PVID));
        assertTrue(viewModel.isAvailable(VerificationMode.VERIFICATION_MODE_POST_OFFICE));
        assertTrue(viewModel.isAvailable(VerificationMode.VERIFICATION_MODE_MEETING_POSTMAN));
        viewModel.modeConfig.config.verificationType = VerificationType.ONLINE;
        assertTrue(viewModel.isAvailable(VerificationMode.VERIDFICATION_MODE_LRE));
        assertFalse(viewModel.isAvailable(VerificationMode.VERIFICATION_MODE_MEETING_POSTMAN));
    }

    @Test
    public void onlyThePostmansDaysCanBeChosenAndTheVisitStartsAtMidnight() {
        CalendarView calendar = new CalendarView(RuntimeEnvironment.getApplication(), null);
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_MONTH, 2);
        Calendar second = (Calendar) first.clone();
        second.add(Calendar.DAY_OF_MONTH, 1);
        calendar.setAvailableDates(Arrays.asList(first, second));

        assertFalse(calendar.unavailableDecorator.shouldDecorate(CalendarDay.from(first)));
        assertFalse(calendar.unavailableDecorator.shouldDecorate(CalendarDay.from(second)));
        Calendar other = (Calendar) second.clone();
        other.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(calendar.unavailableDecorator.shouldDecorate(CalendarDay.from(other)));
        // Today is not offered, so it is not decorated as available either.
        assertTrue(calendar.unavailableDecorator.shouldDecorate(CalendarDay.today()));

        Calendar start = Calendar.getInstance();
        start.setTime(PostmanMeetingDateSelectionViewModel.startOfDay(CalendarDay.from(first)));
        assertEquals(first.get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY) + start.get(Calendar.MINUTE) + start.get(Calendar.SECOND));
    }

}
