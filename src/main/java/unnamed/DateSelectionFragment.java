/*
 * Screen where the user picks a day on a calendar, with an action button that is enabled only
 * while a date is selected. onCreateView builds the binding, which onViewCreated and onSubmit
 * need. onViewCreated records an analytics view, scopes the view model to this fragment and
 * observes its dateState and dateEvent. It then sets dateState to loading and runs
 * loadAvailableDates on a new thread. Submitting stores the chosen day in the session, sets
 * dateEvent to loading and runs bookMeeting on a new thread.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelProvider;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.CalendarView;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionViewModel;

import java.util.Objects;

public class DateSelectionFragment extends HeaderFragment {

  public final AnalyticsTracker2 headerHelper = new AnalyticsTracker2();
  public DateSelectionBinding binding;
  public PostmanMeetingDateSelectionViewModel viewModel;

  @Override
  public final void configureHeader(HeaderSecondary header) {
    super.configureHeader(header);
    AnalyticsTracker2 tracker = headerHelper;
    Objects.requireNonNull(tracker);
    // The back arrow in the header is handled by an ActionListener built around the same tracker
    // instance.
    header.setOnBackClickListener(new ActionListener(tracker));
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The inflated root is later cast to ScrollView, so the layout's root must be a ScrollView.
    View root = inflater.inflate(2131558704, container, false);
    // i always holds the ID currently being looked up, so the exception names the first missing
    // view; for example, a missing button reports R.id.button.
    int i = R.id.button;
    Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.button);
    if (button != null) {
      i = R.id.date_choice;
      CalendarView view = (CalendarView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.date_choice);
      if (view != null) {
        ScrollView scrollView = (ScrollView) root;
        this.binding = new DateSelectionBinding(scrollView, button, view);
        return scrollView;
      }
    }
    String missingId = root.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    headerHelper.getClass();
    AnalyticsTracker.trackViewWithProvenance("jours_de_passage", "passage_facteur", AnalyticsTracker.Provenance.RDV);

    // The view model is scoped to this fragment, so it lasts as long as the fragment and not only
    // its view.
    this.viewModel = new ViewModelProvider(this).get(PostmanMeetingDateSelectionViewModel.class);

    // The button is enabled once a day is chosen.
    this.binding.calendarView.setOnDateChangedListener(
        (widget, date, selected) -> binding.actionButton.setEnabled(binding.calendarView.getSelectedDate() != null));

    // Clicks are only possible once a date is selected, because the button is enabled only then.
    binding.actionButton.setOnClickListener(v -> onSubmit());

    // Both observers are tied to the view lifecycle owner, not to the fragment, so they follow the
    // view's lifetime.
    this.viewModel.dateState.observe(this.getViewLifecycleOwner(), new DateStateObserver(this, this, this.viewModel));

    this.viewModel.dateEvent.observe(this.getViewLifecycleOwner(), new DateEventObserver(this, this, this.viewModel));
    PostmanMeetingDateSelectionViewModel model = this.viewModel;
    // Loading is set on the calling thread before the worker starts, so observers see the loading
    // state before any result from loadAvailableDates.
    model.dateState.setValue(Response.loading());
    new Thread(model::loadAvailableDates).start();
  }

  /** Books the chosen day: the visit starts at the beginning of that day. */
  public final void onSubmit() {
    // Tracks the validation tap first, then reads the calendar, which the enabled button
    // guarantees has a selected date.
    AnalyticsTracker.trackNavigationWithChapter("valider_jour_de_passage", "mode_de_verification", "mode_facteur");
    viewModel.session.postmanMeeting.dateMeeting =
        PostmanMeetingDateSelectionViewModel.startOfDay(binding.calendarView.getSelectedDate());
    // The date is stored before the loading state is posted and the background request starts.
    viewModel.dateEvent.setValue(Response.loading());
    new Thread(viewModel::bookMeeting).start();
  }

  @Override
  public final int getProgress() {
    // The progress step reported is the not-selected one, whether or not a date has been picked.
    return ProgressStep.STEP3_POSTMAN_MEETING_DATE_SELECTION_NOT_SELECTED.getProgress();
  }
}
