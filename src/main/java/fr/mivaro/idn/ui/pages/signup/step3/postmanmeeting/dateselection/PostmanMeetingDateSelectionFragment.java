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

import unnamed.ActionListener;
import unnamed.AvailableDatesObserver;
import unnamed.BaseSignupFragment;
import unnamed.BaseViewModel;
import unnamed.CalendarDate;
import unnamed.CalendarDateTime;
import unnamed.DateSelectionTracker;
import unnamed.DateSelectionViewModel;
import unnamed.EpochInstant;
import unnamed.FixedTimeZone;
import unnamed.LoadTask;
import unnamed.OptionalCallbackType;
import unnamed.ProgressStep;
import unnamed.Resource;
import unnamed.SubmitStateObserver;
import unnamed.TimeOfDay;
import unnamed.TimeZoneId;
import unnamed.ZoneTransition;
import unnamed.ZonedMoment;

/**
 * Lets the user pick the postman visit day from dates loaded in the background, then submits the
 * choice.
 */
public class PostmanMeetingDateSelectionFragment extends BaseSignupFragment {

    @BindView(2131361960)
    public CalendarView calendarView;

    @BindView(2131361949)
    public Button button;

    public DateSelectionTracker tracker = new DateSelectionTracker(11);
    public DateSelectionViewModel viewModel;

    @Override
    public int getProgress() {
        return ProgressStep.STEP3_POSTMAN_MEETING_DATE_SELECTION_NOT_SELECTED.progress;
    }

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setProgress(getProgress());
        header.setVariant(HeaderSecondary.Variant.PROGRESS);
        header.setOnBackClickListener(new ActionListener(tracker, (OptionalCallbackType) null));
    }

    @OnClick(2131361949)
    public void onButtonClicked() {
        tracker.trackNavigationClick("valider_jour_de_passage", "mode_de_verification", "mode_facteur");

        BaseViewModel selectionViewModel = viewModel;
        // Only the calendar date is used; any time on the selection is dropped.
        CalendarDate selectedDate = calendarView.getSelectedDate().date;
        // Start of the selected day in the device time zone
        TimeZoneId zone = TimeZoneId.systemDefault();
        java.util.Objects.requireNonNull(zone, "zone");
        CalendarDateTime startOfDay = CalendarDateTime.of(selectedDate, TimeOfDay.MIDNIGHT);
        // A fixed-offset zone has no transitions, so the gap check is skipped for it.
        if (!(zone instanceof FixedTimeZone)) {
            ZoneTransition transition = zone.getRules().getTransition(startOfDay);
            // Where a daylight-saving gap skips midnight, the day starts at the first valid
            // instant after the gap, not at a time that does not exist.
            if (transition != null && transition.isGap()) {
                startOfDay = transition.getDateTimeAfter();
            }
        }
        ZonedMoment zonedStart = ZonedMoment.of(startOfDay, zone);
        // Seconds and nanos become epoch millis; for midnight the nano part is 0.
        long millis = EpochInstant.ofEpochSecond(zonedStart.toEpochSecond(), zonedStart.toLocalTime().nano).toEpochMilli();
        // The date is written to the pending prestation before the submit starts, so the
        // background task reads the new value.
        selectionViewModel.session.pendingPrestation.dateMeeting = new Date(millis);

        DateSelectionViewModel submittingViewModel = viewModel;
        // Loading is published before the thread starts, so the observer sees loading before any
        // result.
        submittingViewModel.submitState.k(Resource.loading());
        new Thread(new LoadTask(submittingViewModel, 0)).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558686, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tracker.trackPage();
        // Binding must precede the calendarView listener setup below, or the field would still be
        // null.
        ButterKnife.bind(this, view);

        viewModel = new ViewModelProvider(this).get(DateSelectionViewModel.class);
        calendarView.setOnDateChangedListener(new ActionListener(this));
        viewModel.availableDates.observe(getViewLifecycleOwner(), new AvailableDatesObserver(this, this, viewModel));
        viewModel.submitState.observe(getViewLifecycleOwner(), new SubmitStateObserver(this, this, viewModel));
        DateSelectionViewModel loadingViewModel = viewModel;
        loadingViewModel.availableDates.k(Resource.loading());
        // Flag 1 loads the available dates and flag 0 submits; both run off the main thread.
        new Thread(new LoadTask(loadingViewModel, 1)).start();
    }
}
