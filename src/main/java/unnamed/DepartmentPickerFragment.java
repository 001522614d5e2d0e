/*
 * Shows the cities matched for a typed label in a dialog and returns the one the user taps. The
 * constructor stores the label and a copy of the list in the arguments bundle. onCreateView builds
 * a FeedbackFormView that listens to this fragment. onViewCreated reads the bundle back, puts that
 * view in list mode, fills its adapter and sets the header. onCityClick hides the keyboard, calls
 * the callback and dismisses the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.cityselection.CitySelectionViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DepartmentPickerFragment extends BaseDialogFragment implements FeedbackFormView.Listener {

  private static final String ARG_TEXT_INPUT_LABEL = "ARG_TEXT_INPUT_LABEL";
  private static final String ARG_MATCHED_DEPARTMENTS = "ARG_MATCHED_DEPARTMENTS";
  /**
   * Null when the fragment comes from the no-argument constructor, which Android uses when it
   * recreates a fragment; a tap then only hides the keyboard and dismisses.
   */
  public final Function1<City, Unit> departmentCallback;
  /**
   * Set in onCreateView and null before it, so onViewCreated checks it before most uses.
   */
  public FeedbackFormView contentView;

  public DepartmentPickerFragment() {
    this.departmentCallback = null;
  }

  public DepartmentPickerFragment(
      String textInputLabel,
      List<City> matchedDepartments,
      Function1<City, Unit> departmentCallback) {
    this.departmentCallback = departmentCallback;

    Bundle arguments = new Bundle();
    // A null label becomes empty text, so the required-argument check in onViewCreated passes for
    // any fragment built here; the description and the query then use an empty label.
    if (textInputLabel == null) {
      textInputLabel = "";
    }
    arguments.putString(ARG_TEXT_INPUT_LABEL, textInputLabel);
    arguments.putSerializable(ARG_MATCHED_DEPARTMENTS, new ArrayList<>(matchedDepartments));
    setArguments(arguments);
  }

  @Override
  public final void onCityClick(City department) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(department, "department");
    KeyboardUtils.hideKeyboard(this);
    if (departmentCallback != null) {
      departmentCallback.invoke(department);
    }
    dismiss();
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Built in code with this fragment as its listener, so row taps come back to onCityClick; the
    // field keeps the view for onViewCreated.
    FeedbackFormView contentView = new FeedbackFormView(requireContext(), this);
    this.contentView = contentView;
    return contentView;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ViewModelFactory viewModelFactory = new ViewModelFactory(requireActivity());
    CitySelectionViewModel viewModel =
        viewModelFactory.get(CitySelectionViewModel.class);
    Bundle arguments = getArguments();
    // A missing bundle or either missing argument throws IllegalStateException instead of showing
    // an empty list.
    if (arguments != null) {
      String textInputLabel = arguments.getString(ARG_TEXT_INPUT_LABEL);
      if (textInputLabel == null) {
        throw new IllegalStateException(
            "Fragment created without required argument 'ARG_TEXT_INPUT_LABEL'");
      }
      Bundle requiredArguments = getArguments();
      if (requiredArguments != null) {
        ArrayList<City> matchedDepartments =
            (ArrayList<City>) requiredArguments.getSerializable(ARG_MATCHED_DEPARTMENTS);
        if (matchedDepartments == null) {
          throw new IllegalStateException(
              "Fragment created without required argument 'ARG_MATCHED_DEPARTMENTS'");
        }
        FeedbackFormView feedbackFormView = this.contentView;
        if (feedbackFormView != null) {
          // Switches the form to list mode: the text input is hidden, and the description and the
          // list are shown.
          StyleableView.hide(feedbackFormView.getTextInputView());
        }
        FeedbackFormView feedbackFormView2 = this.contentView;
        if (feedbackFormView2 != null) {
          feedbackFormView2.getTvDescriptionView().setVisibility(View.VISIBLE);
        }
        FeedbackFormView feedbackFormView3 = this.contentView;
        if (feedbackFormView3 != null) {
          feedbackFormView3.getRecyclerView().setVisibility(View.VISIBLE);
        }
        FeedbackFormView feedbackFormView4 = this.contentView;
        TextView descriptionView =
            feedbackFormView4 != null ? feedbackFormView4.getTvDescriptionView() : null;
        if (descriptionView != null) {
          // The title format takes the label as its argument, so a label of Lyon appears inside
          // the translated title.
          descriptionView.setText(getString(R.string.cities_list_title_format, textInputLabel));
        }
        FeedbackFormView feedbackFormView5 = this.contentView;
        if (feedbackFormView5 != null) {
          CityListAdapter adapter = feedbackFormView5.adapter;
          kotlin.jvm.internal.Intrinsics.checkNotNull(adapter);
          adapter.cities = matchedDepartments;
          // The adapter's query is the label without spaces, so Saint Denis becomes SaintDenis;
          // its cities are the list read from the bundle.
          adapter.query = textInputLabel.replace(" ", "");
          // The adapter's fields are set directly, so a full refresh is needed before the list
          // shows them.
          adapter.notifyDataSetChanged();
        }
        FeedbackFormView feedbackFormView6 = this.contentView;
        FeedbackFormBinding feedbackFormBinding =
            feedbackFormView6 != null ? feedbackFormView6.getBinding() : null;
        // Unlike the steps above, the two header steps throw when contentView is null instead of
        // skipping.
        kotlin.jvm.internal.Intrinsics.checkNotNull(feedbackFormBinding);
        feedbackFormBinding
            .header
            .setEndButtonClickListener(new ContactClickListener(9, this));
        FeedbackFormView feedbackFormView7 = this.contentView;
        FeedbackFormBinding feedbackFormBinding2 =
            feedbackFormView7 != null ? feedbackFormView7.getBinding() : null;
        kotlin.jvm.internal.Intrinsics.checkNotNull(feedbackFormBinding2);
        feedbackFormBinding2.header.setTitle(R.string.matched_city_title);
        return;
      }
      throw new IllegalStateException("Fragment created without required arguments");
    }
    throw new IllegalStateException("Fragment created without required arguments");
  }
  public static final int INITIAL_INDEX = 0;
}
