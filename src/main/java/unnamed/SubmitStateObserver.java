package unnamed;

import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionViewModel;

/**
 * Follows the booking of the chosen day from the date page of the step 3 activity: once booked,
 * the confirmation of the visit is shown.
 */
public final class SubmitStateObserver extends ViewErrorHandler<PostmanMeetingDateSelectionFragment, PostmanMeetingDateSelectionViewModel> {

    public SubmitStateObserver(PostmanMeetingDateSelectionFragment fragment, PostmanMeetingDateSelectionFragment host, PostmanMeetingDateSelectionViewModel viewModel) {
        super(fragment, viewModel);
    }

    @Override
    public void onPrimaryAction(Response response) {
        // Consumed, so coming back to this page does not move on again.
        viewModel.dateEvent.setValue(null);
        fragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_POSTMAN_MEETING_CONFIRMATION, false);
    }
}
