package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import fr.mivaro.idn.ui.components.CalendarView;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.dateselection.PostmanMeetingDateSelectionViewModel;

import java.util.Objects;

public class DateSelectionFragment extends HeaderFragment {

  public final AnalyticsTracker2 headerHelper = new AnalyticsTracker2();
  public FutureCancelAction binding;
  public PostmanMeetingDateSelectionViewModel viewModel;

  @Override
  public final void setupHeader(HeaderSecondary header) {
    super.setupHeader(header);
    AnalyticsTracker2 tracker = headerHelper;
    Objects.requireNonNull(tracker);
    // Back clicks go to the analytics helper. requireNonNull makes a null helper fail at setup
    // instead of on click.
    header.setOnBackClickListener(new BackClickAdapter(23, tracker));
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(2131558704, container, false);
    // i holds the id being looked up, so the exception names the first missing view.
    int i = R.id.button;
    Button button = (Button) ViewBinder.findChildViewById(root, R.id.button);
    if (button != null) {
      i = R.id.date_choice;
      CalendarView view = (CalendarView) ViewBinder.findChildViewById(root, R.id.date_choice);
      if (view != null) {
        // The root itself is the ScrollView. The binding keeps the root, the button and the
        // calendar.
        ScrollView scrollView = (ScrollView) root;
        this.binding = new FutureCancelAction(scrollView, button, view);
        return scrollView;
      }
    }
    String missingId = root.getResources().getResourceName(i);
    // Any missing required child aborts view creation, naming its resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    headerHelper.getClass();
    AnalyticsTracker.trackPageWithProvenance("jours_de_passage", "passage_facteur", Provenance.RDV);

    // The view model is obtained here because the listeners and observers below all reference it.
    this.viewModel = new ViewModelFactory(this).get(PostmanMeetingDateSelectionViewModel.class);

    ((CalendarView) this.binding.future).setOnDateChangedListener(
        new CallbackAdapter(21, this));

    ((Button) binding.key).setOnClickListener(
        new ClickHandler2(25, this));

    // Both observers are tied to the view lifecycle owner, not to the fragment itself.
    this.viewModel.dateState.d(this.getViewLifecycleOwner(), new DateStateObserver(this, this, this.viewModel));

    this.viewModel.dateEvent.d(this.getViewLifecycleOwner(), new DateEventObserver(this, this, this.viewModel));
    PostmanMeetingDateSelectionViewModel model = this.viewModel;
    // The timestamp is set before the loading thread starts, the same order used on the cancel
    // path.
    model.dateState.j(Timestamps.now());
    new Thread(new SwitchRunnable(15, model)).start();
  }

  @Override
  public final int getProgressValue() {
    return ProgressStep.STEP3_POSTMAN_MEETING_DATE_SELECTION_NOT_SELECTED.getProgress();
  }
}
