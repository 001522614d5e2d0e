/*
 * A dialog fragment that builds a CitySearchView, and as text is typed it runs the view model's
 * city search on a background thread. Results go into the view model's cities LiveData, which the
 * view observes and renders together with the current query. A click on a city is tracked, closes
 * the keyboard, reaches the listener and dismisses the dialog. onEditTextChanged uses viewModel,
 * which is only set in onViewCreated.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.ui.pages.cityselection.CitySelectionViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

/**
 * Lets the user pick the birth city among the backend's cities (GET /cities), searched by what is
 * typed from two letters on. The pick goes to the listener, then the picker closes.
 */
public final class CitySelectionFragment extends BaseDialogFragment implements CitySearchView.OnEditTextChangedListener, CityListAdapter.OnCityClickListener {
    public CitySearchView searchView;
    public CitySelectionViewModel viewModel;
    /**
     * Null when the no-argument constructor is used; then a selection only tracks, hides the
     * keyboard and dismisses.
     */
    public final DialogListener<? super City, Unit> onCitySelected;
    // One search at a time, in the order typed, so the last answer shown is the last search's.
    private final ExecutorService searches = Executors.newSingleThreadExecutor();
    /**
     * The latest trimmed text, read by the observer, so each response is shown with the text
     * current at display time, not the text that started it.
     */
    private String query = "";

    public CitySelectionFragment() {
        this.onCitySelected = null;
    }

    /**
     * Only the label goes into the arguments bundle, which the fragment keeps across recreation;
     * the listener is held in a field alone.
     */
    public CitySelectionFragment(String textInputLabel, DialogListener<? super City, Unit> onCitySelected) {
        this.onCitySelected = onCitySelected;
        Bundle args = new Bundle();
        args.putString("ARG_TEXT_INPUT_LABEL", textInputLabel);
        setArguments(args);
    }

    @Override
    public void onCityClick(City city) {
        onCitySelected(city);
    }

    public final void onCitySelected(City city) {
        AnalyticsTracker.trackTouchWithChapters("choix_commune_de_naissance", "verification_des_informations", "completion_lieu_de_naissance");
        KeyboardUtils.hideKeyboard(requireContext(), this.searchView);
        if (this.onCitySelected != null) {
            this.onCitySelected.invoke(city);
        }
        dismiss();
    }

    /** An empty field shows nothing; a search starts from two letters on. */
    @Override
    public void onEditTextChanged(String text) {
        String label = text.trim();
        query = label;
        // For example, "" hides the list, " a " trims to "a" and shows the list without searching,
        // and " ab " trims to "ab" and starts a search.
        if (label.length() < 2) {
            searchView.list.setVisibility(label.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            return;
        }
        searchView.list.setVisibility(View.VISIBLE);
        CitySelectionViewModel model = viewModel;
        // Loading is set right away on the calling thread with setValue; the result comes later
        // from the worker through postValue.
        model.cities.setValue(Response.loading());
        // label and model are captured now, so a later text change does not alter a search already
        // queued.
        searches.execute(() -> {
            Response response;
            try {
                response = Response.success(model.cityUseCase.searchCities(label));
            } catch (Exception e) {
                response = Response.failure(e);
            }
            model.cities.postValue(response);
        });
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.searchView = new CitySearchView(requireContext(), this);
        this.searchView.setOnEditTextChangedListener(this);
        return this.searchView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AnalyticsTracker.trackViewWithChapter2("popin_commune_de_naissance", "verification_des_informations", "completion_lieu_de_naissance");
        this.viewModel = (new ViewModelFactory(requireActivity())).get(CitySelectionViewModel.class);
        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed
        // even if the fragment lives on.
        this.viewModel.cities.observe(getViewLifecycleOwner(), response -> searchView.show(query, response));
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment created without required arguments");
        }
        String label = arguments.getString("ARG_TEXT_INPUT_LABEL");
        if (label == null) {
            throw new IllegalStateException("Fragment created without required argument 'ARG_TEXT_INPUT_LABEL'");
        }
        this.searchView.setTextInputLabel(label);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Searches already queued still run; new ones are refused.
        searches.shutdown();
    }
}
