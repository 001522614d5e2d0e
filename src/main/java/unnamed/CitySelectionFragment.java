package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.ui.pages.cityselection.CitySelectionViewModel;

public final class CitySelectionFragment extends HiltFragmentBase2 implements CitySearchView.OnEditTextChangedListener, CitySearchView.OnCitySelectedListener {
    public CitySearchView searchView;
    public CitySelectionViewModel viewModel;
    public final DialogListener<? super City, Unit> onCitySelected;
    public final CitySelectionAnalytics analytics = new CitySelectionAnalytics();

    /**
     * The label goes into the arguments bundle. onViewCreated reads it back and throws if it is
     * missing.
     */
    public CitySelectionFragment(String textInputLabel, DialogListener<? super City, Unit> onCitySelected) {
        this.onCitySelected = onCitySelected;
        Bundle args = new Bundle();
        args.putString("ARG_TEXT_INPUT_LABEL", textInputLabel);
        setArguments(args);
    }

    @Override
    public final void onCitySelected(City city) {
        this.analytics.getClass();
        AnalyticsTracker.trackTouchWithChapters("choix_commune_de_naissance", "verification_des_informations", "completion_lieu_de_naissance");
        ErrorFactory.hideKeyboard(requireActivity(), this.searchView);
        this.onCitySelected.invoke(city);
        dismiss();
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
        this.analytics.getClass();
        AnalyticsTracker.trackViewWithChapter2("popin_commune_de_naissance", "verification_des_informations", "completion_lieu_de_naissance");
        this.viewModel = (new ViewModelFactory(requireActivity())).get(CitySelectionViewModel.class);
        this.viewModel.cities.observe(getViewLifecycleOwner(), new CityListObserver(this, this.searchView, this.viewModel, 0));
        BaseBundle arguments = getArguments();
        // Arguments are set only by the constructor, so a fragment created any other way fails
        // here.
        if (arguments == null) {
            throw new IllegalStateException("Fragment created without required arguments");
        }
        String label = arguments.getString("ARG_TEXT_INPUT_LABEL");
        if (label == null) {
            throw new IllegalStateException("Fragment created without required argument 'ARG_TEXT_INPUT_LABEL'");
        }
        this.searchView.setTextInputLabel(label);
        // The listener gets the constant 8 and this fragment.
        this.searchView.binding.searchInput.setEndButtonClickListener(new ContactClickListener(8, this));
    }
}
