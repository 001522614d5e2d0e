package unnamed;

import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionViewModel;

/**
 * Follows the booking of the chosen day: once booked, the confirmation of the visit is shown.
 */
public final class DateEventObserver extends ViewErrorHandler<DateSelectionFragment, PostmanMeetingDateSelectionViewModel> {

    public DateEventObserver(DateSelectionFragment fragment, DateSelectionFragment host, PostmanMeetingDateSelectionViewModel viewModel) {
        super(fragment, viewModel);
    }

    @Override
    public void onPrimaryAction(Response response) {
        // Consumed, so coming back to this screen does not move on again.
        viewModel.dateEvent.setValue(null);
        fragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_POSTMAN_MEETING_CONFIRMATION, false);
    }
}
