/*
 * Lets the user pick a day for the postman visit and books it. onViewCreated binds the views,
 * obtains the view model and observes its dateState and dateEvent. It then marks dateState as
 * loading and fetches the available dates on a background thread. Picking a day enables the
 * button; pressing it writes the start of that day into the session's postmanMeeting, marks
 * dateEvent as loading and runs bookMeeting on another thread. Both observers are tied to the
 * view's lifecycle.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.components.CalendarView;
import fr.mivaro.idn.ui.components.HeaderSecondary;

import java.util.Date;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.zone.ZoneOffsetTransition;

import unnamed.ActionListener;
import unnamed.AvailableDatesObserver;
import unnamed.BaseSignupFragment;
import unnamed.DateSelectionTracker;
import unnamed.ProgressStep;
import unnamed.Response;
import unnamed.SubmitStateObserver;

public class PostmanMeetingDateSelectionFragment extends BaseSignupFragment {

    @BindView(2131361960)
    public CalendarView calendarView;

    @BindView(2131361949)
    public Button button;

    public DateSelectionTracker tracker = new DateSelectionTracker(11);
    public PostmanMeetingDateSelectionViewModel viewModel;

    @Override
    public int getProgress() {
        // Reports the progress of the not-yet-selected step, which configureHeader also passes to
        // the header.
        return ProgressStep.STEP3_POSTMAN_MEETING_DATE_SELECTION_NOT_SELECTED.getProgress();
    }

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setProgress(getProgress());
        header.setVariant(HeaderSecondary.Variant.PROGRESS);
        header.setOnBackClickListener(new ActionListener(tracker, null));
    }

    @OnClick(2131361949)
    public void onButtonClicked() {
        tracker.trackNavigationClick("valider_jour_de_passage", "mode_de_verification", "mode_facteur");

        PostmanMeetingDateSelectionViewModel selectionViewModel = viewModel;
        // Only the calendar date is used (the calendar counts months from 0); any time on the
        // selection is dropped.
        CalendarDay day = calendarView.getSelectedDate();
        LocalDate selectedDate = LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay());
        // Start of the selected day in the device time zone
        ZoneId zone = ZoneId.systemDefault();
        java.util.Objects.requireNonNull(zone, "zone");
        LocalDateTime startOfDay = LocalDateTime.of(selectedDate, LocalTime.MIDNIGHT);
        // Fixed-offset zones have no transitions. For other zones, if midnight falls in a
        // spring-forward gap it does not exist locally, so the first valid time after the gap is
        // used. For example, with clocks jumping from 00:00 to 01:00 that day, the start becomes
        // 01:00.
        if (!(zone instanceof ZoneOffset)) {
            ZoneOffsetTransition transition = zone.getRules().getTransition(startOfDay);
            if (transition != null && transition.isGap()) {
                startOfDay = transition.getDateTimeAfter();
            }
        }
        ZonedDateTime zonedStart = ZonedDateTime.of(startOfDay, zone);
        // Joins the seconds and the nanosecond part into epoch milliseconds, giving the instant
        // the selected day starts in the device zone.
        long millis = Instant.ofEpochSecond(zonedStart.toEpochSecond(), zonedStart.toLocalTime().getNano()).toEpochMilli();
        selectionViewModel.session.postmanMeeting.dateMeeting = new Date(millis);

        PostmanMeetingDateSelectionViewModel submittingViewModel = viewModel;
        // The loading state is set on the main thread before the booking thread starts.
        submittingViewModel.dateEvent.setValue(Response.loading());
        new Thread(submittingViewModel::bookMeeting).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(2131558686, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tracker.trackPage();
        ButterKnife.bind(this, view);

        viewModel = new ViewModelProvider(this).get(PostmanMeetingDateSelectionViewModel.class);
        // The button is enabled once a day is chosen.
        calendarView.setOnDateChangedListener((widget, date, selected) -> button.setEnabled(calendarView.getSelectedDate() != null));
        // Observers use the view lifecycle owner, so they are removed when the view is destroyed.
        // Both are registered before dateState is set to loading below.
        viewModel.dateState.observe(getViewLifecycleOwner(), new AvailableDatesObserver(this, this, viewModel));
        viewModel.dateEvent.observe(getViewLifecycleOwner(), new SubmitStateObserver(this, this, viewModel));
        PostmanMeetingDateSelectionViewModel loadingViewModel = viewModel;
        loadingViewModel.dateState.setValue(Response.loading());
        // One thread loads the available dates, the other submits; both run off the main thread.
        new Thread(loadingViewModel::loadAvailableDates).start();
    }
}
