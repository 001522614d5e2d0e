package fr.mivaro.idn.ui.pages.signup.step3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import fr.mivaro.idn.ui.components.CalendarView;
import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

import unnamed.ModeConfig;
import unnamed.NavigableActivity;
import unnamed.VerificationConfig;
import unnamed.VerificationMode;
import unnamed.VerificationType;

/** The rules step 3 rests on: the modes offered and where each leads, the days, the address. */
@RunWith(RobolectricTestRunner.class)
public class Step3RulesTest {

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
