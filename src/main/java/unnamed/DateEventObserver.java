package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionViewModel;

/**
 * Follows the booking of the chosen day: once booked, the confirmation of the visit is shown.
 */
public final class DateEventObserver implements Observer<Response> {
    public final DateSelectionFragment fragment;
    public final PostmanMeetingDateSelectionViewModel viewModel;

    public DateEventObserver(DateSelectionFragment fragment, DateSelectionFragment host, PostmanMeetingDateSelectionViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Response response) {
        if (response == null) {
            return;
        }
        if (response.status == Response.Status.LOADING) {
            fragment.showLoading();
            return;
        }
        fragment.hideLoading();
        if (response.status != Response.Status.SUCCESS) {
            ModesObserver.showError(fragment, response);
            return;
        }
        // Consumed, so coming back to this screen does not move on again.
        viewModel.dateEvent.setValue(null);
        fragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_POSTMAN_MEETING_CONFIRMATION, false);
    }
}
