package unnamed;

import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionViewModel;

import java.util.Calendar;
import java.util.List;

/**
 * Shows the days the postman can come: the other days of the calendar are struck through and
 * cannot be chosen.
 */
public final class DateStateObserver extends ViewErrorHandler<DateSelectionFragment, PostmanMeetingDateSelectionViewModel> {

    public DateStateObserver(DateSelectionFragment fragment, DateSelectionFragment host, PostmanMeetingDateSelectionViewModel viewModel) {
        super(fragment, viewModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onPrimaryAction(Response response) {
        fragment.binding.calendarView.setAvailableDates((List<Calendar>) response.data);
    }
}
