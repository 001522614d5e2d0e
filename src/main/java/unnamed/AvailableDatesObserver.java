package unnamed;

import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionViewModel;

import java.util.Calendar;
import java.util.List;

/**
 * Shows the days the postman can come on the date page of the step 3 activity; the other days
 * cannot be chosen.
 */
public final class AvailableDatesObserver extends ViewErrorHandler<PostmanMeetingDateSelectionFragment, PostmanMeetingDateSelectionViewModel> {

    public AvailableDatesObserver(PostmanMeetingDateSelectionFragment fragment, PostmanMeetingDateSelectionFragment host, PostmanMeetingDateSelectionViewModel viewModel) {
        super(fragment, viewModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onPrimaryAction(Response response) {
        fragment.calendarView.setAvailableDates((List<Calendar>) response.data);
    }
}
