package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionViewModel;

import java.util.Calendar;
import java.util.List;

/**
 * Shows the days the postman can come: the other days of the calendar are struck through and
 * cannot be chosen.
 */
public final class DateStateObserver implements Observer<Response> {
    public final DateSelectionFragment fragment;
    public final PostmanMeetingDateSelectionViewModel viewModel;

    public DateStateObserver(DateSelectionFragment fragment, DateSelectionFragment host, PostmanMeetingDateSelectionViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Response response) {
        if (response == null) {
            return;
        }
        if (response.status == Response.Status.LOADING) {
            fragment.showLoading();
            return;
        }
        fragment.hideLoading();
        if (response.status == Response.Status.SUCCESS) {
            fragment.binding.calendarView.setAvailableDates((List<Calendar>) response.data);
        } else {
            ModesObserver.showError(fragment, response);
        }
    }
}
